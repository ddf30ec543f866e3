/*
 * Inflates its own layout, then in setupViews builds a pager adapter on the child fragment
 * manager, one page per sub-tab, and ties the tab strip to that pager so strip and pages stay in
 * step.
 */
package app.ui.userprofile.performance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import app.ui.shared.pager.TabPagerAdapter
import app.ui.student.performance.filter.StudentPerformanceFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.stan.infty.R
import com.google.android.material.tabs.TabLayout

/** The performance tab of a profile: a test list (StudentPerformanceFragment) for each of the tab's sub-tabs (batch tests, course tests). */
class PerformanceFragment : BaseProfileFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_performance, container, false)

    override fun setupViews(view: View) {
        // Without a tab argument the pager gets no adapter and the tab stays blank.
        val tab = getTab() ?: return
        val adapter = TabPagerAdapter(childFragmentManager)
        // A null sub-tab list adds no pages; two sub-tabs give two pages in list order, each
        // titled with its sub-tab's name and owned by this fragment's childFragmentManager.
        tab.subTabs?.forEach { adapter.addFragment(StudentPerformanceFragment.newInstance(getMetaData(), tab, it), it.name) }
        val pager = view.findViewById<ViewPager>(R.id.view_pager_performance)
        pager.adapter = adapter
        view.findViewById<TabLayout>(R.id.tabs_performance).setupWithViewPager(pager)
    }

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(PerformanceFragment(), metaData, tab)
    }
}
