package co.classplus.app.ui.common.freeresources

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.pickedContent
import co.classplus.app.R
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.tutor.launchScreen
import co.classplus.app.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudyMaterialTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * The animator is turned off and the list is laid out, so that its children match the
     * adapter's current rows.
     */
    private fun FreeResourcesActivity.list() = findViewById<RecyclerView>(R.id.rv_study_material).apply {
        itemAnimator = null
        measure(0, 0); layout(0, 0, 1000, 2000)
    }

    private fun FreeResourcesActivity.rows() = list().let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_folder_name).text.toString() } }

    // The options dialog that a click shows: its item at a position chosen
    private fun choose(position: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0)

    /**
     * Opens the options of a row and picks one. In these tests, 0 renames and 1 deletes.
     */
    private fun FreeResourcesActivity.rowOption(row: Int, option: Int) {
        list().getChildAt(row).findViewById<View>(R.id.iv_options).performClick()
        choose(option)
    }

    // The name dialog that an option shows: a name typed in and confirmed
    private fun enter(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun foldersAndFilesAreListedFilteredAddedRenamedAndDeleted() {
        val screen = launchScreen("STUDY_MATERIAL", null, FreeResourcesActivity::class.java)
        // The top level lists the single seeded folder.
        waitFor { screen.rows() == listOf("Algebra notes") }
        // the tags filter the folders
        val tags = screen.findViewById<ViewGroup>(R.id.layout_section)
        waitFor { tags.childCount == 2 }
        // The second tag has no folders, so the empty view shows. Clicking it again clears the
        // filter.
        tags.getChildAt(1).performClick()
        waitFor { screen.rows().isEmpty() && screen.findViewById<View>(R.id.ll_no_study_material).visibility == View.VISIBLE }
        tags.getChildAt(1).performClick()
        waitFor { screen.rows() == listOf("Algebra notes") }
        // a folder opens on its files
        screen.list().getChildAt(0).performClick()
        waitFor { screen.rows() == listOf("linear-equations.pdf", "quadratics.pdf") }
        // a picked file is added
        screen.findViewById<View>(R.id.iv_options).performClick()
        // Among the screen's options, 0 adds a file, 1 adds a folder and 2 sets a link.
        choose(0)
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedContent("graphs.png", byteArrayOf(7, 8))))
        waitFor { screen.rows().size == 3 }
        val folder = api.server.resources.folders[501]!!
        assertEquals("graphs.png", folder.attachments[2].fileName)
        assertArrayEquals(byteArrayOf(7, 8), api.server.homework.uploads.uploads[folder.attachments[2].url.substringAfterLast('/')])
        // renamed
        screen.rowOption(2, 0)
        enter("graphs-final.png")
        waitFor { screen.rows()[2] == "graphs-final.png" }
        assertEquals("graphs-final.png", folder.attachments[2].fileName)
        // an empty name is refused with the server's message
        screen.rowOption(2, 0)
        // A blank name is refused with the server's own message, and the stored name is kept.
        enter(" ")
        waitFor { ShadowToast.showedToast("name is required") }
        assertEquals("graphs-final.png", folder.attachments[2].fileName)
        // deleted
        screen.rowOption(2, 1)
        waitFor { screen.rows().size == 2 }
        assertEquals(2, folder.attachments.size)
        // back on the top folder, the folder is deleted
        screen.onBackPressed()
        waitFor { screen.rows() == listOf("Algebra notes") }
        screen.rowOption(0, 1)
        waitFor { screen.rows().isEmpty() }
        // Deleting the folder removes it from the server's store.
        assertEquals(false, api.server.resources.folders.containsKey(501))
    }

    @Test
    fun aBatchStudyMaterialLinkIsSavedAndABadOneRefused() {
        // MATHS10 is passed as the second parameter, and the server stores the link under that
        // key.
        val screen = launchScreen("STUDY_MATERIAL", "MATHS10", FreeResourcesActivity::class.java)
        waitFor { screen.findViewById<View>(R.id.ll_no_study_material).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.iv_options).performClick()
        choose(2)
        enter("https://notes.example/maths10")
        waitFor { screen.findViewById<TextView>(R.id.tv_external_link).text.toString() == "https://notes.example/maths10" }
        assertEquals("https://notes.example/maths10", api.server.resources.studyMaterialUrls["MATHS10"])
        screen.findViewById<View>(R.id.iv_options).performClick()
        choose(2)
        enter("notes")
        // The invalid link leaves the stored link as it was.
        waitFor { ShadowToast.showedToast("Enter a valid link") }
        assertEquals("https://notes.example/maths10", api.server.resources.studyMaterialUrls["MATHS10"])
    }

    // A folder is added, and renamed, on the folder screen that the options open
    @Test
    fun aFolderIsAddedAndRenamedOnItsScreen() {
        val screen = launchScreen("STUDY_MATERIAL", null, FreeResourcesActivity::class.java)
        waitFor { screen.rows() == listOf("Algebra notes") }
        screen.findViewById<View>(R.id.iv_options).performClick()
        // Option 1 opens the folder form for a result.
        choose(1)
        saveFolder(screen, "Geometry notes")
        waitFor { screen.rows() == listOf("Algebra notes", "Geometry notes") }
        // single throws unless exactly one folder has that name.
        val folder = api.server.resources.folders.values.single { it.name == "Geometry notes" }

        screen.rowOption(1, 0)
        // The rename form opens already filled with the folder's current name.
        assertEquals("Geometry notes", saveFolder(screen, "Shapes"))
        waitFor { screen.rows() == listOf("Algebra notes", "Shapes") }
        assertEquals("Shapes", folder.name)
    }

    // The folder screen that the fragment opened: a name saved, its result handed back; the name it opened with
    private fun saveFolder(screen: FreeResourcesActivity, name: String): String {
        val started = shadowOf(screen).nextStartedActivityForResult
        // The form is built from the intent the list screen started.
        val form = Robolectric.buildActivity(NewFolderActivity::class.java, started.intent).setup().get()
        val shown = form.findViewById<EditText>(R.id.et_name).text.toString()
        form.findViewById<EditText>(R.id.et_name).setText(name)
        form.findViewById<View>(R.id.btn_save).performClick()
        waitFor { form.isFinishing }
        // Because the form's result is not delivered to the list screen, the test hands back
        // RESULT_OK itself, which makes the list reload.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null)
        return shown
    }
}
