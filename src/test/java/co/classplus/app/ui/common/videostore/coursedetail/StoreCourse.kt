package co.classplus.app.ui.common.videostore.coursedetail

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.videostore.courses.ui.CoursesTabFragment
import app.videostore.tabs.VideoStoreFragment
import co.classplus.app.R
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The launcher's Store tab, a tap on the course at this row of its list, and the course screen it opens; a user type
// is set once the launcher has saved its own user (its late save would overwrite it)
fun openCourse(row: Int = 0, userType: Int? = null): CourseDetailActivity {
    val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    waitFor { home.dataManager.userName != null }
    userType?.let { home.dataManager.userType = it }
    val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
    // The bottom menu is filled after setup, so item id 2 is selected only once all three items
    // exist.
    waitFor { tabs.menu.size() == 3 }
    tabs.selectedItemId = 2
    val store = { home.supportFragmentManager.fragments.filterIsInstance<VideoStoreFragment>().firstOrNull() }
    waitFor { store()?.childFragmentManager?.fragments?.filterIsInstance<CoursesTabFragment>()?.firstOrNull()?.view != null }
    val list = store()!!.childFragmentManager.fragments.filterIsInstance<CoursesTabFragment>()[0].requireView().findViewById<RecyclerView>(R.id.rv_courses)
    // The scroll is inside the wait so that a row past the first screen gets laid out. Its view
    // holder stays null until then.
    waitFor { (list.adapter?.itemCount ?: 0) > row && list.also { it.scrollToPosition(row) }.findViewHolderForAdapterPosition(row) != null }
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    // The tap only records the intent. The course screen is built from that intent and set up
    // here.
    return Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
}
