/*
 * Shows store tabs as a swipeable pager of WelleNiaFragment pages. Loading starts in
 * onRationaleNeeded, which passes the TAB_QUERY argument to the presenter and disables touch. The
 * presenter answers with showTabs on success, or with onExtraDataReceived on failure, which shows
 * a retry layout. showTabs rebuilds the pager, loads the first page and preselects the tab whose
 * category id matches the companion tabId, which every instance shares.
 */
package app.store.dynamic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import co.stan.infty.R
import co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity
import app.data.repository.analytics.AnalyticsTracker2
import app.data.repository.analytics.AnalyticsTracker
import app.wellenia.fragment.WelleNiaFragment
import app.ui.common.utils.ViewUtils
import app.ui.common.pager.adapter.TabPagerAdapter
import app.ui.login.PermissionFragment
import kotlinx.android.synthetic.main.fragment_dynamic_store.*
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class DynamicStoreFragment : PermissionFragment(), DynamicStoreView {

    @Inject
    lateinit var presenter: DynamicStorePresenter<DynamicStoreView>

    /**
     * The presenter's handleApiError calls this after a failed fetch. The offline button is
     * visible only without a network connection. The image and texts switch on isActivityAttached:
     * "oops" when attached, "aaah" otherwise.
     */
    override fun onExtraDataReceived(bundle: Bundle, apiTag: String) {
        b_offline.visibility = ViewUtils.visibilityFor(!presenter.isNetworkConnected)
        ll_retry_layout.visibility = View.VISIBLE
        iv_no_connection.setImageResource(
            if (isActivityAttached) R.drawable.ic_no_connection
            else R.drawable.ic_no_connection_2
        )
        tv_no_connection_heading.text =
            getString(if (isActivityAttached) R.string.oops else R.string.aaah)
        tv_no_connection_subheading.text =
            getString(if (isActivityAttached) R.string.something_went_wrong_try_again else R.string.check_your_network)
        // Passes the same bundle and tag back to the presenter. For tag FETCH_STORE_CARDS_API the
        // bundle holds FETCH_TAB_QUERY, which the presenter's onRetry reads.
        b_retry.setOnClickListener {
            ll_retry_layout.visibility = View.GONE
            presenter.handleRetry(bundle, apiTag)
        }
        b_offline.setOnClickListener {
            startActivity(Intent(requireContext(), OfflineDownloadActivity::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dynamic_store, container, false)
        initViews2(view)
        return view
    }

    /**
     * Injection must happen before attachView because presenter is lateinit. Reading it while
     * unset throws, so buildComponent must return a component here.
     */
    fun initViews2(view: View) {
        unbinder = ButterKnife.bind(this, view)
        val component = buildComponent()
        if (component != null) {
            component.inject(this)
        }
        presenter.attachView(this)
        parentView = view as ViewGroup
    }

    /**
     * Detaches before the view goes away, so later results hit the presenter's isViewAttached
     * checks and are dropped.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Logs a store back-press event every time the fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        val eventValueMap = HashMap<String, Any>()
        eventValueMap.put("screen_name", "store")
        AnalyticsTracker.trackEvent("store_screen_backpress", eventValueMap, requireContext())
    }

    /**
     * The two checks are independent. When both hold, onRationaleNeeded runs twice and starts two
     * fetches.
     */
    override fun initViews(view: View) {
        if (permissionPending && !isTouchDisabled) {
            onRationaleNeeded()
        }
        if (arguments?.getBoolean("TO_REFRESH", false) == true) {
            onRationaleNeeded()
        }
    }

    override fun showTabs(list: ArrayList<DynamicStoreTabsModel>?) {
        // A null list leaves the current tabs as they are.
        if (list == null) {
            return
        }
        // Clears earlier child pages so a repeat fetch does not stack old tabs. Each removal is
        // its own commit.
        for (fragment in childFragmentManager.fragments) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val tabPagerAdapter = TabPagerAdapter(childFragmentManager)
        // Writes the shared companion field, so newer instances overwrite what older ones set.
        tabId = arguments?.getString("PARAM_TAB_ID")
        // The tab strip shows only with two or more tabs. One tab hides it.
        tabs.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        list.forEach {
            // Looks up an existing page by the tag built from the lowercased tab name, and creates
            // a new WelleNiaFragment only when none is found.
            val fragment = TabPagerAdapter.findFragment(childFragmentManager, viewPager.id,
                    tabPagerAdapter.getFragmentTag(it.name?.toLowerCase(Locale.getDefault())))
            val cardFragment = (fragment as? WelleNiaFragment) ?: WelleNiaFragment.newInstance(it.query,
                    fixedModel = null,
                    showSearch = if (it.showSearch) 1 else 0,
                    categoryId = it.tabCategoryId,
                    toRefresh = false,
                    tag = "SCREEN_STORE")
            tabPagerAdapter.addFragment(cardFragment, it.name)
        }
        viewPager.adapter = tabPagerAdapter
        // Keeps every page in memory. Five tabs give a limit of 5.
        viewPager.offscreenPageLimit = list.size
        tabs.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(TabPageChangeListener(tabPagerAdapter, this))
        // Loads the first page here, because the page listener only reacts to later selections.
        if (tabPagerAdapter.count > 0) {
            (tabPagerAdapter.getItem(0) as? PermissionFragment)?.takeIf { !it.isTouchDisabled }?.onRationaleNeeded()
        }
        // Preselect the tab whose category id matches the requested one
        list.forEachIndexed { index, tab ->
            if (tab.tabCategoryId.equals(tabId))
                // If several tabs match, the last one wins. If none match, the pager stays on
                // index 0.
                viewPager.currentItem = index
        }
    }

    /**
     * Tracks an event with an empty map. Without TAB_QUERY nothing is fetched and touch stays
     * enabled.
     */
    override fun onRationaleNeeded() {
        val eventMap = HashMap<String, Any>()
        AnalyticsTracker2.track(requireActivity(), eventMap)
        arguments?.getString("TAB_QUERY")?.let { query ->
            presenter.fetchStoreCards(query)
            setTouchDisabled(true)
        }
    }

    /**
     * Loads each page the first time it is selected and logs a click when the "Content Market"
     * title is chosen.
     */
    class TabPageChangeListener(private val tabAdapter: TabPagerAdapter, private val fragment: DynamicStoreFragment) : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            (tabAdapter.getItem(position) as? PermissionFragment)?.takeIf { !it.isTouchDisabled }?.onRationaleNeeded()
            if (tabAdapter.getPageTitle(position) == "Content Market") {
                val map = HashMap<String, Any>()
                map["screen_name"] = "store"
                AnalyticsTracker.trackEvent("content_market_click", map, fragment.requireContext())
            }
        }
    }

    companion object {
        @JvmField
        var tabId: String? = null

        /**
         * newInstance does not set PARAM_TAB_ID, so showTabs then reads a null tabId.
         */
        fun newInstanceWithTab(tabQuery: String?, tabId: String?, toRefresh: Boolean): DynamicStoreFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", tabQuery)
            args.putString("PARAM_TAB_ID", tabId)
            args.putBoolean("TO_REFRESH", toRefresh)
            val fragment = DynamicStoreFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(tabQuery: String?, toRefresh: Boolean): DynamicStoreFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", tabQuery)
            args.putBoolean("TO_REFRESH", toRefresh)
            val fragment = DynamicStoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
