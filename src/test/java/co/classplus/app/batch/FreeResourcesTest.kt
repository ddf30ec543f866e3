/*
 * Checks the resources fragment in two hosts: the free resources screen opened by a deeplink, and
 * a batch's resources tab seen by a student. The rows helper measures and lays out the list at a
 * fixed size before it reads the holders, and names reads each row's resource name from those
 * rows. The student test first lets the launcher save the user and organisation, then changes the
 * user type and builds the batch screen from the intent the launcher started.
 */
package co.classplus.app.batch

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.resources2.ResourcesFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.ui.tutor.launchScreen
import co.classplus.app.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeResourcesTest {
    @get:Rule
    val api = ApiStandIn()

    private fun RecyclerView.rows(): List<View> {
        measure(0, 0); layout(0, 0, 1000, 2000)
        // Every adapter position must have a holder after that layout, or the !! throws, so a list
        // with more rows than fit in 2000 px fails here.
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun RecyclerView.names() = rows().map { it.findViewById<TextView>(R.id.tv_resource_name).text.toString() }

    // The FREE_RESOURCES deeplink opens the resources fragment with no batch in its free mode: the organisation's free folders and videos
    @Test
    fun freeResourcesAreListed() {
        val screen = launchScreen("FREE_RESOURCES", null, MultilevelFolderDetailsActivity::class.java)
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is ResourcesFragment }
        val list = screen.findViewById<RecyclerView>(R.id.rv_resources)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Free lessons", "Welcome"), list.names())
    }

    // A student's batch resources tab: the batch's resources from the students' list, with no add header and no row options
    @Test
    fun aStudentSeesTheBatchsResourcesWithoutOptions() {
        // The organisation's resource feature is turned on before the launch, so the launcher
        // saves the organisation with it.
        api.server.store.org.isResourcesFeature = 1
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        // The launcher starts the batch screen from PARAM_BATCH_CODE; that intent is kept and used
        // below to build the batch activity.
        val intent = shadowOf(home).nextStartedActivity
        // Waits until the saved organisation JSON has the feature on, so the batch screen reads
        // the updated organisation.
        waitFor { home.dataManager.userName != null && home.dataManager.orgDetailsJson?.contains("\"isResourcesFeature\":1") == true }
        // The user type is changed only after the launcher has saved its own, so that save cannot
        // replace it before the batch screen is built.
        home.dataManager.userType = 1
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        val tabs = batch.findViewById<TabLayout>(R.id.tab_layout_batch)
        // The Resources tab is picked by its title rather than by index among the four tabs.
        waitFor { tabs.tabCount == 4 }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Resources" }.select()
        waitFor { batch.supportFragmentManager.findFragmentById(R.id.fragment_container) is ResourcesFragment }
        val list = batch.findViewById<RecyclerView>(R.id.rv_resources)
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Chapter 1", "Triangles", "Linear equations"), list.names())
        // Each of the three rows hides its options button for this user type.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), list.rows().map { it.findViewById<View>(R.id.iv_resource_options).visibility })
        assertEquals(View.GONE, batch.findViewById<View>(R.id.ll_item_announcements_header).visibility)
    }
}
