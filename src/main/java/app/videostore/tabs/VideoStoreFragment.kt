/*
 * Hosts the store screen: a tab strip and ViewPager of course tabs, a search field that filters
 * the visible tab, optional help video buttons and a feedback survey launcher. onAttach reads the
 * API-work flag, onCreateView injects and attaches the presenter, and initViews wires the search
 * and help views and may start the first fetch through onRationaleNeeded. The presenter answers
 * through TabsView with showTabs or showError, which switch between the pager, the empty state and
 * the error state. showTabs builds the pager adapter, which filterCourses and
 * TabPageChangeListener later read to reach the live CoursesTabFragment pages.
 */
package app.videostore.tabs

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.attestation.AppConstants
import app.attestation.DeeplinkHandler
import app.attestation.Logger2
import app.data.repository.analytics.AnalyticsTracker2
import app.ui.common.pager.adapter.TabPagerAdapter
import app.ui.login.PermissionFragment
import app.videostore.courses.ui.CoursesTabFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.classplus.app.ui.common.surveymonkey.SMSurveyActivity
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment
import kotlinx.android.synthetic.main.fragment_video_store.*
import org.json.JSONException
import org.json.JSONObject
import vendor.survey.core.tasks.JsonAsyncTask
import vendor.survey.core.utils.SurveyHashUtils
import app.analytics.ScreenTracker
import javax.inject.Inject

class VideoStoreFragment : PermissionFragment(), TabsView {

    /**
     * Filled by setupHelpVideos from the presenter's list; while null, the matching button stays
     * hidden and its click does nothing.
     */
    private var helpVideoBottom: HelpVideoData? = null
    private var helpVideoCenter: HelpVideoData? = null


    companion object Factory {
        /**
         * The stored category id is matched against each tab's tabCategory in setupViewPager to
         * choose the opening page.
         */
        fun newInstanceForTab(tabCategoryId : String) : VideoStoreFragment {
            val args = Bundle()
            args.putString("PARAM_TAB_ID", tabCategoryId)
            val fragment = VideoStoreFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * onAttach copies this flag into permissionPending, which decides whether initViews starts
         * the first tab fetch itself.
         */
        fun newInstanceForApiWork(toPerformApiWork: Boolean): VideoStoreFragment {
            val args = Bundle()
            val fragment = VideoStoreFragment()
            args.putBoolean("TO_PERFORM_API_WORK", toPerformApiWork)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: VideoStorePresenter<TabsView>
    /**
     * Replaced on every showTabs call and shared with filterCourses and TabPageChangeListener,
     * which read pages from it by index.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    private var tabId: String? = null

    private var searchLayout: LinearLayout? = null

    private fun openCenterHelpVideo(v: View?) {
        helpVideoCenter?.run {
            activity?.let { context -> DeeplinkHandler.openHelpVideo(context, this) }
        }
    }

    private fun openBottomHelpVideo(v: View?) {
        helpVideoBottom?.run {
            activity?.let { context -> DeeplinkHandler.openHelpVideo(context, this) }
        }
    }

    private fun hideSearchHint(v: View?) {
        tv_search.visibility = View.GONE
    }

    private fun showSearchHint(): Boolean {
        tv_search.visibility = View.VISIBLE
        return false
    }

    private fun onSearchLayoutClick(v: View?) {
        onSearchClicked()
    }

    /**
     * Injection has to come before attachView because presenter is lateinit; onDestroy undoes the
     * attach.
     */
    private fun bindViews(view: View) {
        activityComponent.inject(this)
        presenter.attachView(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * Returns early when the presenter has no list, leaving both containers as the layout defines
     * them and without click listeners. If several entries share a type, the last one in the list
     * wins. Each button is shown only when its video exists and guidance is enabled.
     */
    private fun setupHelpVideos() {
        val helpVideoList = presenter.getHelpVideos() ?: return

        for(helpVideos in helpVideoList) {
            if (helpVideos?.type  == AppConstants.HelpVideoCategory.STORE_BOTTOM.value)
                helpVideoBottom = helpVideos
            if (helpVideos?.type == AppConstants.HelpVideoCategory.STORE_CENTER.value)
                helpVideoCenter = helpVideos
        }

        if(helpVideoBottom != null && presenter.shouldShowGuidance()) {
            ll_help_videos.visibility = View.VISIBLE
            ll_help_videos.findViewById<TextView>(R.id.tv_help_text).text = helpVideoBottom?.buttonText
        }
        else
            ll_help_videos.visibility = View.GONE

        if(helpVideoCenter != null && presenter.shouldShowGuidance()) {
            ll_help_videos_center.visibility = View.VISIBLE
            ll_help_videos_center.findViewById<TextView>(R.id.tv_help_text).text = helpVideoCenter?.buttonText
        }
        else
            ll_help_videos_center.visibility = View.GONE

        // Listeners are set even on hidden containers; the open methods return quietly when their
        // video is null.
        ll_help_videos_center.setOnClickListener { openCenterHelpVideo(it) }

        ll_help_videos.setOnClickListener { openBottomHelpVideo(it) }
    }

    override fun openSurvey(hash: String) {
        // Needs a non-blank hash (trim strips every character up to and including space), API 21
        // or newer, and the presenter's approval for that hash.
        if (hash.trim { it <= ' ' }.isNotEmpty() && Build.VERSION.SDK_INT >= 21 && presenter.shouldShowSurvey(hash)) launchSurvey(hash)
    }

    private fun setupSearchView() {
        // search_plate is the query area inside the appcompat SearchView; it gets a white
        // background here.
        val searchplate = search_view.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchplate.setBackgroundColor(resources.getColor(R.color.white))

        search_view.setOnSearchClickListener { v -> hideSearchHint(v) }
        search_view.setOnCloseListener { showSearchHint() }
        search_view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // A cleared query filters only after the view has been laid out (width above
                // zero), so clearing before layout does not reach the tabs; any non-empty text
                // always filters.
                if(TextUtils.isEmpty(newText)) {
                    if(search_view.width > 0) {
                        filterCourses(newText)
                    }
                } else {
                    filterCourses(newText)
                }

                return true
            }

            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already runs on each change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

        })
    }

    /**
     * A null or empty list shows the empty state; otherwise the pager is built. loadTabs is called
     * in both branches.
     */
    override fun showTabs(tabs: ArrayList<TabModel>?) {
        if (tabs == null || tabs.size < 1) {
            ll_no_content.visibility = View.VISIBLE
            ll_no_connection.visibility = View.GONE
            tab_layout_video_store.visibility = View.GONE
            view_pager_video_store.visibility = View.GONE
        } else {
            ll_no_content.visibility = View.GONE
            ll_no_connection.visibility = View.GONE
            tab_layout_video_store.visibility = View.VISIBLE
            view_pager_video_store.visibility = View.VISIBLE

            setupViewPager(tabs)
        }

        presenter.loadTabs(activity)
    }

    private fun setupViewPager(tabs: ArrayList<TabModel>) {
        pagerAdapter = TabPagerAdapter(childFragmentManager)


        tabId = arguments?.getString("PARAM_TAB_ID")

        for(tab in tabs) {
            val id = view_pager_video_store.id
            // Pages are looked up by tag first so fragments the child fragment manager restored
            // after recreation are reused instead of added twice.
            val tag = pagerAdapter!!.getFragmentTag(tab.tabName)
            val existingFragment = TabPagerAdapter.findFragment(childFragmentManager, id, tag) as CoursesTabFragment?
            val fragment = if (existingFragment != null) existingFragment
            else { CoursesTabFragment.newInstance(tab) }

            pagerAdapter!!.addFragment(fragment, tab.tabName)
        }

        view_pager_video_store.adapter = pagerAdapter
        // Keeping every page offscreen means no tab is torn down while swiping, so its search
        // state and loaded data stay in place.
        view_pager_video_store.offscreenPageLimit = pagerAdapter!!.count
        tab_layout_video_store.setupWithViewPager(view_pager_video_store)

        view_pager_video_store.addOnPageChangeListener(TabPageChangeListener(tabs, this))


        setupSearchView()

        // The loop does not stop at a match, so the last matching tab is selected; with no match
        // the pager keeps its first page.
        for((index, tab) in tabs.withIndex()) {
            if(tab.tabCategory.equals(tabId)) {
                view_pager_video_store.currentItem = index
            }
        }
    }

    /**
     * Tracks the screen every time, but fetches only once bindViews has injected the presenter.
     * Setting isTouchDisabled marks the load as started, and initViews checks it to avoid a second
     * call.
     */
    override fun onRationaleNeeded() {
        ScreenTracker.trackScreen("SCREEN_STORE")
        if (::presenter.isInitialized) {
            presenter.fetchTabs()
            presenter.loadTabs(activity)
            isTouchDisabled = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key both give false, so no fetch is started from
        // initViews.
        permissionPending = arguments?.getBoolean("TO_PERFORM_API_WORK", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_store, container, false)
        bindViews(view)
        return view
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun onSearchClicked() {
        // Acts only when the view is collapsed; a second tap on an expanded search does nothing.
        if (search_view.isIconified) {
            tv_search.visibility = View.GONE
            search_view.isIconified = false
        }
    }

    override fun initViews(parentView: View?) {
        searchLayout = parentView?.findViewById(R.id.layout_search)

        searchLayout?.setOnClickListener { v -> onSearchLayoutClick(v) }

        setupHelpVideos()

        if (presenter.shouldShowGuidance())
            tv_sub_title.visibility = View.VISIBLE
        else
            tv_sub_title.visibility = View.GONE

        // Starts the first load only when the arguments asked for it and onRationaleNeeded has not
        // already run.
        if(permissionPending && !isTouchDisabled) onRationaleNeeded()
    }

    /**
     * Filters only the page currently shown; errors while reading the page are logged and the
     * query is dropped.
     */
    fun filterCourses(query: String) {
        try {
            val currentIndex = view_pager_video_store.currentItem
            val fragment = pagerAdapter?.getItem(currentIndex)
            if (fragment is CoursesTabFragment) {
                fragment.searchCourses(query)
            }
        } catch (ex: Exception) {
            Logger2.logException(ex)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the survey URL with the user's data and fetches its JSON. A null response or a closed
     * collector clears the application-wide feedbackFragment; otherwise a feedback fragment is
     * stored there for SMSurveyActivity, which is started with the hash and the screen name. A
     * JSON error is printed and changes nothing.
     */
    private fun launchSurvey(hash: String) {
        val surveyUrl: String? = SurveyHashUtils.buildSurveyUrl(hash, buildSurveyUserData())
        object : JsonAsyncTask() {
            override fun onPostExecute(responseString: JSONObject?) {
                try {
                    if (responseString != null) {
                        val surveyLink = responseString.getJSONObject(surveyStatusKey)
                        val html = responseString.getString(htmlKey)
                        val status = surveyLink.getBoolean(collectorClosedKey)
                        if (status) {
                            ClassplusApplication.feedbackFragment = null
                        } else {
                            ClassplusApplication.feedbackFragment = SMFeedbackFragment.newInstance(surveyUrl, html, true)
                            startActivity(Intent(activity, SMSurveyActivity::class.java)
                                    .putExtra("PARAM_SURVEY_MONKEY_HASH", hash)
                                    .putExtra("PARAM_SURVEY_MONKEY_SCREEN", "COURSE"))
                        }
                    } else {
                        ClassplusApplication.feedbackFragment = null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }.execute(surveyUrl)
    }

    /**
     * Each field is added in its own try block, so one failure leaves only that key out; without a
     * current user every user-based key is missing but the organisation and premium keys can still
     * be present.
     */
    private fun buildSurveyUserData(): JSONObject {
        var baseUserModel: UserBaseModel? = null
        try {
            baseUserModel = presenter.getCurrentUser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", baseUserModel!!.id.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("email", baseUserModel!!.email.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("orgCode", presenter.getOrganizationDetails()?.orgCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("orgId", presenter.getOrganizationDetails()?.orgId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("isTutorPremium", (if (presenter.isTutorPremium()) 1 else 0).toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Type 1 maps to STUDENT and 2 to PARENT; any other value, such as 0 or 3, maps to
            // TUTOR.
            jsonObject.put("userType", when (baseUserModel!!.type) {
                1 -> "STUDENT"
                2 -> "PARENT"
                else -> "TUTOR"
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Drops the first three characters, so "abc12345" becomes "12345"; a shorter number
            // throws and phoneNo is left out.
            val phoneNo: String = baseUserModel!!.mobile.substring(3)
            jsonObject.put("phoneNo", phoneNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * On each page selection, reports the tab to analytics and starts the selected tab's own load
     * if it has not run yet.
     */
    class TabPageChangeListener(private val tabs: ArrayList<TabModel>, private val videoStore: VideoStoreFragment) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            try {
                val props = HashMap<String, Any>()
                // Any failure here, such as a null name or a detached activity, is swallowed so
                // the tab load below still runs.
                props.put("tabName", this.tabs.get(position).tabName!!)
                props.put("tabCategory", this.tabs.get(position).tabCategory!!)
                AnalyticsTracker2.trackStoreTabSelected(videoStore.activity!!, props)
            } catch (ignored: Exception) {
            }

            if (videoStore.pagerAdapter?.getItem(position) is CoursesTabFragment) {
                (videoStore.pagerAdapter?.getItem(position) as CoursesTabFragment).let {
                    // Uses the same isTouchDisabled gate as initViews, so a tab loads at most once
                    // through this path.
                    if (!it.isTouchDisabled) it.onRationaleNeeded()
                }
            }
        }
    }

    /**
     * Shows the message in the no-connection view and hides the pager, tabs and empty state.
     */
    override fun showError(message: String) {
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = message
        ll_no_content.visibility = View.GONE
        tab_layout_video_store.visibility = View.GONE
        view_pager_video_store.visibility = View.GONE
    }

    /**
     * Keys read from the survey JSON response in launchSurvey.
     */
    private val surveyStatusKey = "survey_status"
    private val htmlKey = "html"
    private val collectorClosedKey = "collector_closed"
}
