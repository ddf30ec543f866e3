package co.classplus.app.ui.common.freeresources

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.pickedContent
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.retryUntil
import co.classplus.app.shownAlerts
import co.classplus.app.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderDetailTest {
    @get:Rule
    val api = ApiStandIn()

    // The folder's screen, opened from the launcher by a link with its screen name
    private fun openFolder(id: Int): FolderDetailActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)
            .putExtra("PARAM_DEEPLINK", """{"screen":"FOLDER_DETAIL","paramOne":"$id"}""")).setup().get()
        // The launcher only starts the folder screen, so the test builds that screen from the
        // started intent.
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(FolderDetailActivity::class.java, intent).setup().get()
    }

    private fun FolderDetailActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_attachments)
        // Without an item animator, added and removed rows are reflected in the next layout
        // instead of after an animation.
        list.itemAnimator = null
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map {
            // Each row reads as file name, space, download count, for example "quadratics.pdf 0
            // downloads".
            list.getChildAt(it).findViewById<TextView>(R.id.tv_file_name).text.toString() + " " +
                list.getChildAt(it).findViewById<TextView>(R.id.tv_download_count).text
        }
    }

    /**
     * The row exists only after rows() has laid the list out.
     */
    private fun FolderDetailActivity.row(position: Int) = findViewById<RecyclerView>(R.id.rv_attachments).getChildAt(position)

    @Test
    fun aFolderIsShownItsFilesAddedCountedAndDeletedAndTheFolderDeleted() {
        val folder = openFolder(501)
        waitFor { folder.rows().size == 2 }
        assertEquals("Algebra notes", folder.findViewById<TextView>(R.id.tv_folder_name).text.toString())
        // opening a file counts a download
        folder.row(0).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(folder).nextStartedActivity.action)
        // Opening the first file raised its count from 0 to 1.
        assertEquals("linear-equations.pdf 1 downloads", folder.rows()[0])
        // a picked file is added
        folder.findViewById<android.view.View>(R.id.btn_add_attachment).performClick()
        val pick = shadowOf(folder).nextStartedActivityForResult
        // The picked file is handed back as a content Uri from the app's file provider, the way a
        // picker returns one.
        shadowOf(folder).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedContent("graphs.png", byteArrayOf(7, 8))))
        waitFor { folder.rows().size == 3 }
        assertEquals(listOf("linear-equations.pdf 1 downloads", "quadratics.pdf 0 downloads", "graphs.png 0 downloads"), folder.rows())
        // The new file is appended after the two seeded ones, at index 2.
        val added = api.server.resources.folders[501]!!.attachments[2]
        assertEquals("png", added.format)
        // The server keeps uploads by the last path segment of the file's URL.
        assertArrayEquals(byteArrayOf(7, 8), api.server.homework.uploads.uploads[added.url.substringAfterLast('/')])
        // and deleted
        folder.row(2).findViewById<android.view.View>(R.id.iv_delete).performClick()
        waitFor { folder.rows().size == 2 }
        assertEquals(2, api.server.resources.folders[501]!!.attachments.size)
        folder.findViewById<android.view.View>(R.id.btn_delete_folder).performClick()
        waitFor { folder.isFinishing }
        assertFalse(api.server.resources.folders.containsKey(501))
    }

    @Test
    fun aFailedDeleteIsShownWithItsMessage() {
        val folder = openFolder(501)
        waitFor { folder.rows().size == 2 }
        // The file is removed on the server behind the screen's back, so deleting row 0 is refused
        // with the server's message naming that id.
        val file = api.server.resources.folders[501]!!.attachments.removeAt(0)
        folder.row(0).findViewById<android.view.View>(R.id.iv_delete).performClick()
        waitFor { shownAlerts().isNotEmpty() }
        assertEquals("No file with id ${file.id} in this folder",
            shownAlerts().last().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aFailedLoadIsRetried() {
        // The server is stopped before the screen opens, so its first load fails and shows an
        // alert.
        api.server.stop()
        val folder = openFolder(501)
        waitFor { shownAlerts().isNotEmpty() }
        api.restart()
        // retryUntil presses each alert's positive button until the restarted server's two files
        // are listed.
        retryUntil { folder.rows().size == 2 }
    }
}
