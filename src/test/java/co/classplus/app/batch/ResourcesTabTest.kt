package co.classplus.app.batch

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.batch.resources2.ResourcesFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResourcesTabTest {
    @get:Rule
    val api = ApiStandIn()

    private val names = mutableListOf<String>()

    // The launcher opens the batch (PARAM_BATCH_CODE); its resources tab shows where the organisation has the feature
    private fun openResources(): Pair<BatchDetailsActivity, RecyclerView> {
        api.server.store.org.isResourcesFeature = 1
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        val intent = shadowOf(home).nextStartedActivity
        // the batch screen reads the feature from the organisation that the launcher saves
        waitFor { home.dataManager.orgDetailsJson?.contains("\"isResourcesFeature\":1") == true }
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        val tabs = batch.findViewById<TabLayout>(R.id.tab_layout_batch)
        waitFor { tabs.tabCount == 4 && batch.supportActionBar?.title == "Class 10 Maths" }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Resources" }.select()
        waitFor { batch.supportFragmentManager.findFragmentById(R.id.fragment_container) is ResourcesFragment }
        val list = batch.findViewById<RecyclerView>(R.id.rv_resources)
        waitFor { list.adapter!!.itemCount == 3 }
        return batch to list
    }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.names(): List<String> = (0 until adapter!!.itemCount).map { row(it).findViewById<android.widget.TextView>(R.id.tv_resource_name).text.toString() }

    private fun latestAlert(): AlertDialog {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shownAlerts().last()
    }

    private fun chooseOption(row: View, option: Int) {
        row.findViewById<View>(R.id.iv_resource_options).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(option))
    }

    @Test
    fun theBatchsResourcesAreListedSearchedRenamedHiddenPlayedAndDeleted() {
        val (batch, list) = openResources()
        assertEquals(listOf("Chapter 1", "Triangles", "Linear equations"), list.names())

        batch.findViewById<androidx.appcompat.widget.SearchView>(R.id.sv_search_view).setQuery("lin", false)
        waitFor { list.adapter!!.itemCount == 1 }
        batch.findViewById<androidx.appcompat.widget.SearchView>(R.id.sv_search_view).setQuery("", false)
        waitFor { list.adapter!!.itemCount == 3 }

        // rename a video (an empty name is refused by the dialog)
        chooseOption(list.row(2), 0)
        latestAlert().findViewById<EditText>(R.id.et_rename)!!.setText("")
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.showedToast("The name cannot be empty") }
        chooseOption(list.row(2), 0)
        latestAlert().findViewById<EditText>(R.id.et_rename)!!.setText("Lines")
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videos.any { it.title == "Lines" } }
        waitFor { list.names().contains("Lines") }

        // make it inactive
        list.row(2).findViewById<View>(R.id.tv_resource_status).performClick()
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videos.first { it.title == "Lines" }.isHidden == 1 }
        // the list as reloaded after the change
        waitFor { list.adapter!!.itemCount == 3 && list.row(2).findViewById<android.widget.TextView>(R.id.tv_resource_status).text == batch.getString(R.string.make_active) }

        // play: a YouTube video by its key, another in the video player
        list.row(1).performClick()
        assertEquals("tri0001", shadowOf(batch).nextStartedActivity.getStringExtra("PARAM_VIDEO_KEY"))
        list.row(2).performClick()
        val play = shadowOf(batch).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        waitFor { list.adapter!!.itemCount == 3 }

        // delete a video after the confirm dialog
        chooseOption(list.row(1), 1)
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videos.none { it.title == "Triangles" } }
        waitFor { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun aFolderIsAddedOnItsScreenAndDeleted() {
        val (batch, list) = openResources()
        batch.findViewById<View>(R.id.fab).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last().findViewById<View>(R.id.tv_option_1)!!.performClick()
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals(NewFolderActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(NewFolderActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText("Chapter 2")
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        assertTrue(api.server.resources.videoFolders.any { it.name == "Chapter 2" })

        chooseOption(list.row(0), 1)
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videoFolders.none { it.name == "Chapter 1" } }
    }
}
