package app.videostore

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.videostore.courses.ui.CourseListAdapter
import app.videostore.courses.ui.CoursesTabFragment
import app.videostore.tabs.VideoStoreFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreTabTest {
    @get:Rule
    val api = ApiStandIn()

    // The launcher with its Store tab on show (once the launcher has saved the user and organisation)
    private fun openStore(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        waitFor { home.dataManager.userName != null }
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
        waitFor { tabs.menu.size() == 3 }
        tabs.selectedItemId = 2
        waitFor { store(home)?.view?.findViewById<TabLayout>(R.id.tab_layout_video_store)?.tabCount == 2 }
        return home
    }

    /**
     * Null until the Store tab has been shown at least once.
     */
    private fun store(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<VideoStoreFragment>().firstOrNull()

    /**
     * tab is an index among the store's course tab fragments, in the child fragment manager's
     * order.
     */
    private fun courses(home: HomeActivity, tab: Int = 0) =
        store(home)!!.childFragmentManager.fragments.filterIsInstance<CoursesTabFragment>()[tab].requireView().findViewById<RecyclerView>(R.id.rv_courses)

    // A course's row as the list binds it
    private fun RecyclerView.text(position: Int, id: Int): TextView {
        val courses = adapter as CourseListAdapter
        // A holder of view type 0 that is not attached to the list, so binding it leaves what the
        // list shows unchanged.
        val holder = courses.createViewHolder(this, 0)
        courses.bindViewHolder(holder, position)
        return holder.itemView.findViewById(id)
    }

    @Test
    fun theStoreTabShowsTheServersCourseTabsAndACourseListWithItsPriceStates() {
        val home = openStore()
        val tabs = store(home)!!.requireView().findViewById<TabLayout>(R.id.tab_layout_video_store)
        assertEquals("All courses", tabs.getTabAt(0)!!.text)
        assertEquals("Test series", tabs.getTabAt(1)!!.text)
        val list = courses(home)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Algebra Foundation", list.text(0, R.id.tv_course_name).text)
        // Row 0 carries both a discount label and a coupon tag; rows 1 and 2 show different texts
        // in the same view, so that text depends on each course's state.
        assertEquals("20% OFF", list.text(0, R.id.tv_discount).text)
        assertEquals("WELCOME10 applies", list.text(0, R.id.tv_coupon_tag).text)
        assertEquals("Continue learning", list.text(1, R.id.tv_continue_learning).text)
        assertEquals("Pay instalment", list.text(2, R.id.tv_continue_learning).text)
        // a row recycled from a course with tags to one with none shows none
        val adapter = list.adapter as CourseListAdapter
        // A row bound to position 0, which has two tags, and then to 1, which has none, checks
        // that rebinding resets the tag list instead of keeping the earlier course's tags.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals(2, row.itemView.findViewById<RecyclerView>(R.id.rv_course_tags).adapter?.itemCount)
        adapter.bindViewHolder(row, 1)
        // ?: 0 accepts either an empty tag adapter or no adapter at all.
        assertEquals(0, row.itemView.findViewById<RecyclerView>(R.id.rv_course_tags).adapter?.itemCount ?: 0)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val overview = shadowOf(home).nextStartedActivity
        assertEquals(CoursesTabFragment.COURSE_DETAIL_SCREEN, overview.component!!.className)
        // The laid-out first row opens the detail screen with that course's id, 1.
        assertEquals(1, overview.getIntExtra("PARAM_COURSE_ID", -1))
    }

    @Test
    fun theCourseListLoadsTheNextPageAtItsEndAndTheSearchFiltersTheTabOnShow() {
        // Adds a free course with category "2", so the second tab holds two courses, and one of
        // them has a price and discount of 0.
        api.server.storeRoutes.courses.add(mapOf("id" to 26, "name" to "Free Revision", "tabCategory" to "2", "price" to 0f, "discount" to 0f))
        val home = openStore()
        val list = courses(home)
        // 24 courses in the tab: a page of 20, then the rest at the list's end
        waitFor { list.adapter?.itemCount == 20 }
        // Scrolling to the last loaded row, index 19, is what asks for the next page; the wait
        // then expects the remaining 4.
        list.scrollToPosition(19)
        waitFor { list.adapter?.itemCount == 24 }

        // The search view is expanded before setQuery; false sets the query without submitting it.
        store(home)!!.requireView().findViewById<SearchView>(R.id.search_view).apply { isIconified = false }.setQuery("geometry", false)
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals("Geometry Live", list.text(0, R.id.tv_course_name).text)

        // Switching the pager makes the second tab the one on show, and its fragment at index 1
        // then loads its own list.
        store(home)!!.requireView().findViewById<ViewPager>(R.id.view_pager_video_store).currentItem = 1
        val second = courses(home, 1)
        waitFor { second.adapter?.itemCount == 2 }
        assertEquals("Mock Test Series", second.text(0, R.id.tv_course_name).text)
        // a free course has no discount
        assertEquals("0% OFF", second.text(1, R.id.tv_discount).text)
    }

    @Test
    fun theStoresHelpVideoButtonsShowAndOpenTheirVideos() {
        val home = openStore()
        val bottom = store(home)!!.requireView().findViewById<View>(R.id.ll_help_videos)
        val center = store(home)!!.requireView().findViewById<View>(R.id.ll_help_videos_center)
        // takeIf with isShown gives null for a hidden button, so the assertion fails when the
        // button is hidden instead of passing on its text.
        assertEquals("How to sell courses", bottom.findViewById<TextView>(R.id.tv_help_text).takeIf { bottom.isShown }?.text)
        assertEquals("How the store works", center.findViewById<TextView>(R.id.tv_help_text).takeIf { center.isShown }?.text)
        bottom.performClick()
        assertEquals("https://videos.example/help/store-bottom", shadowOf(home).nextStartedActivity.dataString)
        center.performClick()
        assertEquals("https://videos.example/help/store-center", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theSurveyCheckOpensItsDeeplinkOnceAndASurveyIsNotTaken() {
        // A type 1 survey carries a deeplink; clearing deeplinkPending is what the test waits on
        // as the end of the check.
        api.server.storeRoutes.surveys["COURSE"] = mapOf("type" to 1, "deeplinkHash" to "h1", "deeplink" to mapOf("screen" to "SCREEN_REPORTS"))
        ClassplusApplication.deeplinkPending = true
        val home = openStore()
        waitFor { !ClassplusApplication.deeplinkPending }
        // All started activities are drained and counted, so a second start of the same deeplink
        // would fail the count of 1.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertEquals(1, opened.count { it.getStringExtra("PARAM_DEEPLINK")?.contains("SCREEN_REPORTS") == true })

        // A type 0 survey has only a hash; the second launch waits for the first course page
        // before checking that nothing opened.
        api.server.storeRoutes.surveys["COURSE"] = mapOf("type" to 0, "surveyHash" to "S1")
        val again = openStore()
        waitFor { courses(again).adapter?.itemCount == 20 }
        // the survey SDK stand-in finds no survey page: nothing opens
        assertNull(ClassplusApplication.feedbackFragment)
        assertNull(generateSequence { shadowOf(again).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("SMSurveyActivity") == true })
    }

    @Test
    fun aFailedTabLoadIsRetriedFromItsDialog() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
        waitFor { tabs.menu.size() == 3 }
        // The server stops only after the bottom items exist, so it is the Store tab's loads that
        // fail.
        api.server.stop()
        tabs.selectedItemId = 2
        waitFor { shownAlerts().isNotEmpty() }
        // restart reuses the same port, so the base URL set at the start still reaches the server.
        api.restart()
        // the failed loads' dialogs (the launcher's own may be among them) retried until the tabs are back
        retryUntil { store(home)?.view?.findViewById<TabLayout>(R.id.tab_layout_video_store)?.tabCount == 2 }
    }
}
