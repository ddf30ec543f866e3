/*
 * Robolectric tests that drive a batch's resources tab against the API held by the ApiStandIn
 * rule, checking both the rows on screen and what the server stores in api.server.resources. Every
 * test starts with openResources, which sets the organisation's resources feature, launches the
 * launcher with a batch code, follows the intent it starts into the batch screen, picks the
 * Resources tab and waits for a given row count. The helpers below lay the list out by hand, read
 * row names, and fire popup items, dialog buttons and the pull-to-refresh listener directly
 * through shadows or reflection, because nothing in these tests is drawn or touched. Some tests
 * change the server's data behind the app's back so that the app meets ids the server no longer
 * knows, or a stopped server.
 */
package co.classplus.app.batch

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.batch.resources2.ResourcesFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import app.welronix.sheet.AppSharingSheet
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

/**
 * JUnit makes a new instance of the class for each test method, so each test gets its own api rule
 * object.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTabTest {
    @get:Rule
    val api = ApiStandIn()

    private val names = mutableListOf<String>()

    // The launcher opens the batch (PARAM_BATCH_CODE); its resources tab shows where the organisation has the feature
    private fun openResources(student: Boolean = false, rows: Int = 3): Pair<BatchDetailsActivity, RecyclerView> {
        // The flag is set before the launcher starts, because the batch screen reads it from the
        // organisation details the launcher saves, which the waitFor below checks for.
        api.server.store.org.isResourcesFeature = 1
        // setup() runs the launcher through create, start and resume. The PARAM_BATCH_CODE extra
        // makes it start the batch screen, so that screen's intent is taken from the launcher and
        // not built by hand.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        val intent = shadowOf(home).nextStartedActivity
        // the batch screen reads the feature from the organisation that the launcher saves
        waitFor { home.dataManager.userName != null && home.dataManager.orgDetailsJson?.contains("\"isResourcesFeature\":1") == true }
        // The user type is changed after the launcher has saved its data but before the batch
        // screen is built, so that screen opens in the student form that aStudentSharesAVideo
        // needs.
        if (student) home.dataManager.userType = 1
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        val tabs = batch.findViewById<TabLayout>(R.id.tab_layout_batch)
        // Four tabs and the batch's title show that the batch details have loaded. The Resources
        // tab is then chosen by its label, not by its position.
        waitFor { tabs.tabCount == 4 && batch.supportActionBar?.title == "Class 10 Maths" }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Resources" }.select()
        waitFor { batch.supportFragmentManager.findFragmentById(R.id.fragment_container) is ResourcesFragment }
        val list = batch.findViewById<RecyclerView>(R.id.rv_resources)
        // rows defaults to 3, the resources the server starts with: one folder and two videos, as
        // the first test's names show. The paging test passes 20, a full first page.
        waitFor { list.adapter!!.itemCount == rows }
        return batch to list
    }

    /**
     * Measures and lays out the list at a fixed 1000 by 2000 so that view holders are bound. If a
     * position is not bound within that box, the lookup gives null and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the names by adapter position. Each read goes through row, so the list is laid out
     * again for every row.
     */
    private fun RecyclerView.names(): List<String> = (0 until adapter!!.itemCount).map { row(it).findViewById<android.widget.TextView>(R.id.tv_resource_name).text.toString() }

    /**
     * Idles the main looper so the dialog that the last click asked for is showing before the
     * newest alert is taken. A later call returns the same dialog until another one is shown.
     */
    private fun latestAlert(): AlertDialog {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shownAlerts().last()
    }

    /**
     * option is the item's position in the popup, not its id: in these tests 0 renames and 1
     * deletes. The popup is never drawn; its click listener is called with the item.
     */
    private fun chooseOption(row: View, option: Int) {
        row.findViewById<View>(R.id.iv_resource_options).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(option))
    }

    /**
     * Rows go by position: 0 is the folder Chapter 1, 1 is Triangles and 2 is Linear equations, as
     * the first assertion fixes.
     */
    @Test
    fun theBatchsResourcesAreListedSearchedRenamedHiddenPlayedAndDeleted() {
        val (batch, list) = openResources()
        assertEquals(listOf("Chapter 1", "Triangles", "Linear equations"), list.names())

        // The query "lin" leaves one row, Linear equations, and clearing it brings back all three.
        // With submit set to false, setQuery only changes the text.
        batch.findViewById<androidx.appcompat.widget.SearchView>(R.id.sv_search_view).setQuery("lin", false)
        waitFor { list.adapter!!.itemCount == 1 }
        batch.findViewById<androidx.appcompat.widget.SearchView>(R.id.sv_search_view).setQuery("", false)
        waitFor { list.adapter!!.itemCount == 3 }

        // rename a video (an empty name is refused by the dialog)
        chooseOption(list.row(2), 0)
        // The empty name is refused with a toast and nothing reaches the server, so the rename
        // option is picked again on the same row with a real name.
        latestAlert().findViewById<EditText>(R.id.et_rename)!!.setText("")
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.showedToast("The name cannot be empty") }
        chooseOption(list.row(2), 0)
        latestAlert().findViewById<EditText>(R.id.et_rename)!!.setText("Lines")
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The rename is checked on the server first and then on the reloaded list.
        waitFor { api.server.resources.videos.any { it.title == "Lines" } }
        waitFor { list.names().contains("Lines") }

        // make it inactive
        list.row(2).findViewById<View>(R.id.tv_resource_status).performClick()
        // The status label opens a confirm dialog. Its positive button sends the hide, after which
        // the server's isHidden is 1 and the row's label reads as the make-active text.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videos.first { it.title == "Lines" }.isHidden == 1 }
        // the list as reloaded after the change
        waitFor { list.adapter!!.itemCount == 3 && list.row(2).findViewById<android.widget.TextView>(R.id.tv_resource_status).text == batch.getString(R.string.make_active) }

        // play: a YouTube video by its key, another in the video player
        list.row(1).performClick()
        // Row 1 carries a key, so its started intent has PARAM_VIDEO_KEY tri0001. Row 2 opens
        // PlayVideoActivity instead.
        assertEquals("tri0001", shadowOf(batch).nextStartedActivity.getStringExtra("PARAM_VIDEO_KEY"))
        list.row(2).performClick()
        val play = shadowOf(batch).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        waitFor { list.adapter!!.itemCount == 3 }

        // delete a video after the confirm dialog
        chooseOption(list.row(1), 1)
        // The delete goes out only after the confirm dialog's positive button. After it the server
        // no longer has Triangles and the list drops from 3 rows to 2.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videos.none { it.title == "Triangles" } }
        waitFor { list.adapter!!.itemCount == 2 }
    }

    /**
     * Adds a folder on its own screen, renames a folder on that same screen, then deletes one from
     * the list.
     */
    @Test
    fun aFolderIsAddedOnItsScreenRenamedAndDeleted() {
        val (batch, list) = openResources()
        // The add button opens a bottom sheet whose tv_option_1 is the folder option; tv_option_2,
        // used in the video test, adds a video.
        batch.findViewById<View>(R.id.fab).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last().findViewById<View>(R.id.tv_option_1)!!.performClick()
        // The new-folder screen is opened with a plain start, but for the rename it is opened for
        // a result, so only the rename hands a result back to the tab.
        val intent = shadowOf(batch).nextStartedActivity
        assertEquals(NewFolderActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(NewFolderActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText("Chapter 2")
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        assertTrue(api.server.resources.videoFolders.any { it.name == "Chapter 2" })

        // renamed on the same screen, which opens with its name
        chooseOption(list.row(0), 0)
        // The rename opens NewFolderActivity too, filled in with the row's current name, Chapter
        // 1.
        val rename = shadowOf(batch).nextStartedActivityForResult
        val renameScreen = Robolectric.buildActivity(NewFolderActivity::class.java, rename.intent).setup().get()
        assertEquals("Chapter 1", renameScreen.findViewById<EditText>(R.id.et_name).text.toString())
        renameScreen.findViewById<EditText>(R.id.et_name).setText("Numbers")
        renameScreen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { renameScreen.isFinishing }
        // The two screens were built separately, so the result is delivered by hand. RESULT_OK
        // makes the tab reload, which also brings in Chapter 2.
        shadowOf(batch).receiveResult(rename.intent, Activity.RESULT_OK, null)
        // Either order of the two folders is accepted; the videos follow them either way.
        waitFor { list.names() == listOf("Numbers", "Chapter 2", "Triangles", "Linear equations") || list.names() == listOf("Chapter 2", "Numbers", "Triangles", "Linear equations") }
        assertTrue(api.server.resources.videoFolders.any { it.name == "Numbers" })

        // Row 0 is deleted, whichever folder it is. Afterwards the server holds two folders and
        // the list shows three rows: one folder and the two videos.
        chooseOption(list.row(0), 1)
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { api.server.resources.videoFolders.size == 2 && list.adapter!!.itemCount == 3 }
    }

    /**
     * Sorts by name from the sort popup, then filters by a tag picked on the tag screen.
     */
    @Test
    fun theListIsSortedByNameAndFilteredByATag() {
        val (batch, list) = openResources()
        batch.findViewById<View>(R.id.ll_sort).performClick()
        val sort = ShadowPopupMenu.getLatestPopupMenu()
        // The sort item is looked up by its menu id, not by its position.
        shadowOf(sort).onMenuItemClickListener.onMenuItemClick(sort.menu.findItem(R.id.sort_option_name))
        // Sorted by name, the folder stays first and the videos follow alphabetically, Linear
        // equations before Triangles.
        waitFor { list.names() == listOf("Chapter 1", "Linear equations", "Triangles") }

        // the server's tags are picked on their screen; the list shows what carries the chosen one
        batch.findViewById<View>(R.id.ll_filter).performClick()
        // The filter screen may be started only after the tags load, so the next started intent is
        // read inside waitFor until it is SelectTagsActivity. Each read takes the intent off the
        // queue, so the last match is kept in started.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { started = shadowOf(batch).nextStartedActivityForResult; started?.intent?.component?.className == SelectTagsActivity::class.java.name }
        val pick = started!!
        val screen = Robolectric.buildActivity(SelectTagsActivity::class.java, pick.intent).setup().get()
        val items = screen.findViewById<android.widget.LinearLayout>(R.id.ll_items)
        // The tags show as check boxes in server order; index 1 is Geometry.
        assertEquals(listOf("Algebra", "Geometry"), (0 until items.childCount).map { (items.getChildAt(it) as CheckBox).text.toString() })
        (items.getChildAt(1) as CheckBox).isChecked = true
        screen.findViewById<View>(R.id.btn_save).performClick()
        // The tag screen's own result intent is passed back, carrying the chosen tag.
        shadowOf(batch).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // Only Triangles carries Geometry, so the filtered list is that one row.
        waitFor { list.names() == listOf("Triangles") }
    }

    @Test
    fun aVideoIsAddedOnItsScreenAndItsSharePromptShown() {
        val (batch, list) = openResources()
        batch.findViewById<View>(R.id.fab).performClick()
        // tv_option_2 is the sheet's video option; it starts AddResourceActivity for a result.
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last().findViewById<View>(R.id.tv_option_2)!!.performClick()
        val add = shadowOf(batch).nextStartedActivityForResult
        assertEquals(AddResourceActivity::class.java.name, add.intent.component!!.className)
        val screen = Robolectric.buildActivity(AddResourceActivity::class.java, add.intent).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText("Circles")
        screen.findViewById<EditText>(R.id.et_url).setText("https://videos.example/circles.mp4")
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        // The URL entered is stored as the video's key.
        assertTrue(api.server.resources.videos.any { it.title == "Circles" && it.key == "https://videos.example/circles.mp4" })

        // After the result, the new video appears after the folder and before the two older
        // videos.
        shadowOf(batch).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        waitFor { list.names() == listOf("Chapter 1", "Circles", "Triangles", "Linear equations") }
        // single() makes sure exactly one share sheet is showing, and its description is built
        // from the new video's title.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<AppSharingSheet>().single()
        assertEquals("Watch Circles on Sunrise Coaching", sheet.findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    // A student's list carries the share prompt: a video's share opens it with the video's name, and its share button the chooser
    @Test
    fun aStudentSharesAVideo() {
        // Row 1 is Triangles, whose share icon opens the sheet.
        val (batch, list) = openResources(student = true)
        list.row(1).findViewById<View>(R.id.iv_resource_share).performClick()
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<AppSharingSheet>().single()
        assertEquals("Share this video", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Watch Triangles on Sunrise Coaching", sheet.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The cta3 button starts a chooser, which wraps the text intent as EXTRA_INTENT.
        sheet.findViewById<View>(R.id.cta3).performClick()
        val chooser = shadowOf(batch).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Watch it on the Sunrise Coaching app", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    // The first page holds 20 rows; the rest loads once the list is scrolled to its end
    @Test
    fun theListIsPagedAsItIsScrolled() {
        // Eighteen videos posted before the screen opens make 21 resources: the folder and 20
        // videos. The first page of 20 rows is therefore one short, and scrolling loads the last
        // row.
        repeat(18) { postVideo("Video ${it + 1}") }
        val (batch, list) = openResources(rows = 20)
        // Newest first: the last posted, Video 18, comes right after the folder.
        assertEquals(listOf("Chapter 1", "Video 18"), list.names().take(2))
        // The list sits inside a NestedScrollView, so paging follows that view's scroll, not the
        // RecyclerView's.
        val scroll = batch.findViewById<androidx.core.widget.NestedScrollView>(R.id.sv)
        // The list is laid out first so that list.bottom has a real value for the scroll below.
        list.row(0)
        scroll.scrollTo(0, list.bottom - scroll.height)
        // dispatchOnScrollChanged is not public, so it is called by reflection to run the
        // observer's scroll listeners, as a drawn frame would.
        android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(scroll.viewTreeObserver)
        waitFor { list.adapter!!.itemCount == 21 }
        // The page that loads last ends with the two starting videos.
        assertEquals(listOf("Triangles", "Linear equations"), list.names().takeLast(2))
    }

    // A video that the server no longer has: the delete fails with the server's message and the row stays
    @Test
    fun aFailedDeleteIsShownWithItsMessage() {
        val (batch, list) = openResources()
        val video = api.server.resources.videos.first { it.title == "Triangles" }
        // The video is removed only on the server, inside a block synchronized on the resources
        // object. The app still lists it, so its delete asks for an id the server does not have.
        synchronized(api.server.resources) { api.server.resources.videos.remove(video) }
        chooseOption(list.row(1), 1)
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The toast shows the server's message, which carries the missing id.
        waitFor { ShadowToast.showedToast("No video with id ${video.id}") }
        // The failed delete leaves all three rows.
        assertEquals(listOf("Chapter 1", "Triangles", "Linear equations"), list.names())

        // a folder's failed delete: the progress goes, so that the list pulled down loads again
        val folder = api.server.resources.videoFolders.first { it.name == "Chapter 1" }
        // The folder is removed on the server in the same way as the video before it.
        synchronized(api.server.resources) { api.server.resources.videoFolders.remove(folder) }
        chooseOption(list.row(0), 1)
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.showedToast("No folder with id ${folder.id}") }
        // The pull-down reload shows only Linear equations, because both the folder and Triangles
        // are gone from the server.
        pullDown(batch)
        waitFor { list.names() == listOf("Linear equations") }
    }

    // A load that fails while the server is down loads again when the list is pulled down
    @Test
    fun aFailedLoadIsRetriedByPullingTheListDown() {
        // The fragment is kept so that its viewModel's state can be read after the load fails.
        val (batch, list) = openResources()
        val resources = batch.supportFragmentManager.findFragmentById(R.id.fragment_container) as ResourcesFragment
        // With the server stopped, choosing a sort makes the reload fail. The live data moves to
        // ERROR and the adapter holds no rows.
        api.server.stop()
        batch.findViewById<View>(R.id.ll_sort).performClick()
        val sort = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(sort).onMenuItemClickListener.onMenuItemClick(sort.menu.findItem(R.id.sort_option_name))
        waitFor { resources.viewModel.getResourcesLiveData().value?.status == app.ui.login.ResourceStatus.ERROR }
        assertEquals(0, list.adapter!!.itemCount)
        // After the restart, the pull-down reload keeps the name sort, giving Chapter 1, Linear
        // equations, Triangles.
        api.restart()
        pullDown(batch)
        waitFor { list.names() == listOf("Chapter 1", "Linear equations", "Triangles") }
    }

    /**
     * SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh on
     * it runs the same reload as a pull, with no gesture or spinner.
     */
    private fun pullDown(batch: BatchDetailsActivity) {
        val pull = batch.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srl)
        (pull.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * POSTs a video straight to the API at the api.base.url system property, using the tutor
     * token, before the app is opened. check throws IllegalStateException on any status other than
     * 200. Spaces in the title become hyphens in the file name, so "Video 3" gets Video-3.mp4.
     */
    private fun postVideo(title: String) = (java.net.URL(System.getProperty("api.base.url") + "batches/MATHS10/resources").openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("x-access-token", apiserver.Store.TUTOR_TOKEN)
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("{\"title\":\"$title\",\"url\":\"https://videos.example/${title.replace(' ', '-')}.mp4\"}".toByteArray()) }
        check(responseCode == 200)
        disconnect()
    }
}
