/*
 * Shows a session menu as a tab strip of chat, room and settings (chat alone when user type is 1)
 * and reports tab changes through ChatManager's fragment event stream. The arguments packed by
 * create are read in onCreate, and onCreateView then inflates the binding and calls setupTabs,
 * which must run after the binding exists. When a tab is selected, the listener first calls
 * resetPreviousTab to put back the old tab's inactive icon and grey text. It then marks the new
 * tab and records it in selectedTabView and selectedTab, the state the next switch depends on.
 */
package app.chat.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SessionMenuFragmentBinding
import app.main.core.ui.session.event.FragmentEvent
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import app.meltedor.session.viewmodel.SessionMenuViewModel
import co.stan.infty.R
import com.google.android.material.tabs.TabLayout

class SessionMenuFragment : Fragment() {

    companion object Factory {
        /**
         * Packs the three values under the keys onCreate reads back. A fragment built without this
         * factory has no arguments, so the arguments!! reads in onCreate throw.
         */
        fun create(fragmentId: Int, userType: Int, studentCountEnabled: Boolean): SessionMenuFragment = SessionMenuFragment().apply {
            val arguments = Bundle()
            arguments.putInt("FRAGMENT_ID", fragmentId)
            arguments.putInt("USER_TYPE", userType)
            arguments.putBoolean("PARAM_STUDENT_COUNT", studentCountEnabled)
            this.arguments = arguments
        }
    }

    private lateinit var sessionMenuFragmentBinding: SessionMenuFragmentBinding

    lateinit var sessionMenuViewModel: SessionMenuViewModel

    private var fragmentId = 0
    /**
     * Tracks the highlighted tab's text view and position so the next selection can restore their
     * inactive look; both start on tab 0, which TabLayout selects first.
     */
    private var selectedTabView: TextView? = null
    private var selectedTab = 0
    private var studentCountEnabled: Boolean = false

    /**
     * Indexed by tab position, in step with tabIcons; setupTabs may shrink both to one entry, so
     * they must keep equal lengths.
     */
    var tabTitles: Array<Int> = arrayOf(
        R.string.chat,
        R.string.room,
        R.string.settings
    )

    var tabIcons: Array<Int> = arrayOf(
        R.drawable.ic_chat_active,
        R.drawable.ic_room_inactive,
        R.drawable.ic_settings_inactive
    )
    private var userType: Int = 1

    /**
     * The count can arrive after the fragment is detached; checking isAdded keeps requireActivity
     * from throwing, and the view update is posted to the UI thread.
     */
    private fun updateTabCount(integer: Int?) {
        if (isAdded)
            requireActivity().runOnUiThread { updateTabTitle(integer) }
    }

    private fun updateTabTitle(integer: Int?) {
        // Assumes a custom-view tab at index 1, which exists only when three tabs were built; a
        // count of 5 gives the room string plus " (5)", and null gives " (null)".
        val roomTab = sessionMenuFragmentBinding.tabLayout.getTabAt(1)
        val roomTabView = roomTab?.customView?.findViewById<View>(R.id.tabName) as TextView
        roomTabView.text = requireContext().getString(tabTitles[1]) + " ($integer)"
    }

    private fun onBackClicked(view: View) {

        requireActivity().onBackPressed()
    }

    private fun resetPreviousTab() {
        selectedTabView?.let {

            // Grey restores the unselected text colour; the selected tab is set to black
            // elsewhere.
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray))

            // The room tab's title carries the participant count, so it is matched by position
            val tabName = if (selectedTab == 1) "Room" else selectedTabView?.text.toString()
            // Chat and Settings are matched by their displayed text, so if those strings do not
            // read exactly "Chat" or "Settings" the else branch leaves the active icon in place.
            when (tabName) {
                "Chat" -> {
                    selectedTabView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_inactive, 0, 0)
                }
                "Room" -> {
                    selectedTabView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_room_inactive, 0, 0)
                }
                "Settings" -> {
                    selectedTabView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_settings_inactive, 0, 0)
                }
                else -> {}
            }
        }
    }

    private fun observeRoomCount() {
        // The observer is bound to viewLifecycleOwner, so updates stop once this fragment's view
        // is destroyed.
        if (!studentCountEnabled)
            ChatManager.getInstance().getRoomCount().observe(viewLifecycleOwner, Observer { updateTabCount(it) })
    }

    private fun addContentFragment() {
        // Replaces whatever fills fragmentContainerSessionMenu with a new ChatFragment, using
        // slide animations for enter, exit and back-stack pop; onChatOpened runs before the
        // commit, and the commit itself is applied later.
        val roomFragment = requireActivity().supportFragmentManager.beginTransaction()
        roomFragment.setCustomAnimations(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left, R.anim.anim_enter_from_left, R.anim.anim_exit_to_right)
        roomFragment.replace(R.id.fragmentContainerSessionMenu, ChatFragment.create())
        ChatManager.getInstance().onChatOpened()

        roomFragment.commit()
    }

    fun onRoomTabReselected() {
        // Only the room tab posts a reselection event, with 1 as its last argument where normal
        // selection sends 0.
        if (sessionMenuFragmentBinding.tabLayout.selectedTabPosition == 1) {
            ChatManager.getInstance().getFragmentEvents().postEvent(FragmentEvent(R.id.fragmentContainerSessionMenu, 1, 1))
        }
    }

    @SuppressLint("InflateParams")
    private fun setupTabs() {

        // User type 1 only gets the chat tab
        if (userType == 1) {
            tabTitles = arrayOf(R.string.chat)
            tabIcons = arrayOf(R.drawable.ic_chat_active)
        }

        for (i in tabTitles.indices) {

            // Inflated with no parent (hence the lint suppression) and then narrowed to its
            // tabName child; the casts assume the layout's root is a LinearLayout holding a
            // TextView.
            var tabView = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_tab_layout, null)
            tabView = (tabView as LinearLayout).findViewById(R.id.tabName)
            (tabView as TextView).text = requireContext().getString(tabTitles[i])
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i], 0, 0)
            // Tabs are appended in order, so the tab just added sits at index i.
            sessionMenuFragmentBinding.tabLayout.addTab(sessionMenuFragmentBinding.tabLayout.newTab())
            val roomTab = sessionMenuFragmentBinding.tabLayout.getTabAt(i)
            roomTab?.customView = tabView

            // Only the first tab starts black because TabLayout selects the first tab added.
            if (i == 0) {
                // On API 23 and up Context.getColor is used; older devices resolve the same colour
                // through ContextCompat.
                if (Build.VERSION.SDK_INT >= 23)
                    tabView.setTextColor(requireActivity().getColor(android.R.color.black))
                else
                    tabView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
            }
        }

        // Records the starting tab so the first switch can reset it.
        val currentTab = sessionMenuFragmentBinding.tabLayout.getTabAt(sessionMenuFragmentBinding.tabLayout.selectedTabPosition)
        val currentTabView = currentTab?.customView?.findViewById<View>(R.id.tabName)
        selectedTabView = currentTabView as TextView


        sessionMenuFragmentBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                resetPreviousTab()
                // Positions 0 to 2 get their active icon; any other position yields null, so no
                // colour is set and selectedTabView becomes null.
                val tabName = when (tab.position) {
                    0 -> {
                        val tabView = tab.customView?.findViewById<View>(R.id.tabName) as TextView
                        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_active, 0, 0)
                        tabView
                    }
                    1 -> {
                        val tabView = tab.customView?.findViewById<View>(R.id.tabName) as TextView
                        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_room_active, 0, 0)
                        tabView
                    }
                    2 -> {
                        val tabView = tab.customView?.findViewById<View>(R.id.tabName) as TextView
                        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_settings_active, 0, 0)
                        tabView
                    }

                    else -> null
                }

                if (Build.VERSION.SDK_INT >= 23)
                    tabName?.setTextColor(requireActivity().getColor(android.R.color.black))
                else
                    tabName?.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))

                ChatManager.getInstance().getFragmentEvents().postEvent(FragmentEvent(R.id.fragmentContainerSessionMenu, tab.position, 0))

                selectedTabView = tabName
                selectedTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // fragmentId doubles as a tab index. The listener is attached first so that selecting the
        // tab runs the icon swap and posts the event; an index past the last tab returns null and
        // nothing is selected.
        if (fragmentId > 0) {
            sessionMenuFragmentBinding.tabLayout.getTabAt(fragmentId)?.select()
        }
    }

    // Override onCreate(), which is called by the framework
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt and getBoolean fall back to 0 and false when a key is missing.
        fragmentId = arguments!!.getInt("FRAGMENT_ID")
        userType = arguments!!.getInt("USER_TYPE")
        studentCountEnabled = arguments!!.getBoolean("PARAM_STUDENT_COUNT")

        // Scoped to the activity, so the same SessionMenuViewModel is shared with other fragments
        // of that activity and survives configuration changes.
        val factory = ViewModelProvider(requireActivity())
        sessionMenuViewModel = factory.get(SessionMenuViewModel::class.java)
    }

    // Override onCreateView(), which is called when the view is created
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sessionMenuFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.session_menu_fragment, container, false)

        sessionMenuFragmentBinding.viewModel = sessionMenuViewModel
        // Lets LiveData bound in the layout update the views.
        sessionMenuFragmentBinding.lifecycleOwner = this

        setupTabs()

        sessionMenuFragmentBinding.backButton.setOnClickListener { view -> onBackClicked(view) }

        // Room counts are observed only for user type 0, and observeRoomCount narrows this further
        // to when the student-count flag is off.
        if (userType == 0) {
            observeRoomCount()
        }
        // With fragmentId 0 the chat content is shown directly; any other id is passed on as an
        // event for that position.
        if (fragmentId == 0) {
            addContentFragment()
        } else {
            ChatManager.getInstance().getFragmentEvents().postEvent(FragmentEvent(R.id.fragmentContainerSessionMenu, fragmentId, 0))
        }

        return sessionMenuFragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
