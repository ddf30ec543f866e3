/*
 * Robolectric tests that drive the grow screens and the home sharing sheet through their UI and
 * check what reaches the server state held by the `api` rule, the intents started, the files
 * written and the pixels drawn. Tests seed that state through `api.store`, tap views, then read
 * `api.server.grow.videos` or shadow records to see the effect. Loading is asynchronous, so each
 * step waits with `waitFor` for the screen state it needs before it clicks. Videos are first
 * awaited through `openVideo` and dialogs through `dialog(tag)`, and `homeSharingSheet` waits for
 * the sheet before it is used.
 */
package co.classplus.app.ui.tutor.grow

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.PreferencesHelper
import app.lorvilix.ui.DoodleActivity
import co.classplus.app.ApiStandIn
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity
import co.classplus.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.classplus.app.ui.tutor.launchScreen
import co.classplus.app.waitFor
import co.stan.infty.R
import com.xprep.library.lorvilix.views.DoodleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import app.welronix.sheet.AppSharingSheet
import co.classplus.app.ui.tutor.home.HomeActivity
import org.robolectric.Robolectric
import java.io.File

/**
 * The Robolectric runner supplies the Android framework and the shadows that `shadowOf` reads,
 * such as started activities, popups, download requests and permission prompts.
 */
@RunWith(RobolectricTestRunner::class)
class GrowToolsTest {
    /**
     * JUnit creates a new test instance for each test method, so each test starts with its own
     * `api` rule and server state.
     */
    @get:Rule
    val api = ApiStandIn()

    /**
     * This is a getter, so the application is looked up again on every use rather than captured
     * when the test class is constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun posterTemplatesAreListedTheCoachMarkShowsOnceAndAPosterOpensItsEditor() {
        val screen = launchScreen("MarketingCollateralActivity", null, MarketingCollateralActivity::class.java)
        // Both conditions must hold before the coach mark is read: the two templates are listed
        // and a popup window is showing.
        waitFor { screen.adapter.itemCount == 2 && shadowOf(app).latestPopupWindow?.isShowing == true }
        val coachMark = shadowOf(app).latestPopupWindow
        coachMark.contentView.findViewById<View>(R.id.gotIt).performClick()
        assertFalse(coachMark.isShowing)
        // Dismissing the coach mark with `gotIt` closes the popup and stores 1 as the coach mark
        // index.
        assertEquals(1, PreferencesHelper(app).coachMarkIndex)

        // Tapping the poster image in the second row, index 1, must open the editor with the
        // poster whose id is 2.
        screen.findViewById<RecyclerView>(R.id.rv_posters).getChildAt(1).findViewById<View>(R.id.iv_poster).performClick()
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(EditPosterActivity::class.java.name, editor.component?.className)
        assertEquals(2, (editor.getSerializableExtra(EditPosterActivity.PARAM_POSTER) as co.classplus.app.data.model.grow.posters.PosterItemModel).id)

        val again = launchScreen("MarketingCollateralActivity", null, MarketingCollateralActivity::class.java)
        waitFor { again.adapter.itemCount == 2 }
        // The latest popup is still the first coach mark, so relaunching the screen shows no new
        // popup once the coach mark has been dismissed.
        assertSame(coachMark, shadowOf(app).latestPopupWindow)
    }

    private fun openVideo(id: String): GrowVideoPlayActivity {
        val screen = launchScreen("GrowVideoPlayActivity", id, GrowVideoPlayActivity::class.java)
        // The video is loaded asynchronously, and its views are only used once `video` is set.
        waitFor { screen.video != null }
        return screen
    }

    private fun GrowVideoPlayActivity.dialog(tag: String): View {
        // This waits until a fragment with the tag is a DialogFragment whose dialog is showing,
        // which covers a sheet restored after recreation as well as a new one.
        waitFor { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun aVideoIsSharedOnWhatsAppDownloadedAndDeletedFromItsOptions() {
        val screen = openVideo("v1")
        screen.binding.videoOptions.performClick()
        screen.dialog("VideoOptionsSheet").findViewById<View>(R.id.whatsapp_share).performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals("com.whatsapp", share.`package`)
        // The WhatsApp share carries the video's URL as plain text.
        assertEquals("https://videos.example/v1.mp4", share.getStringExtra(android.content.Intent.EXTRA_TEXT))

        screen.binding.download.root.performClick()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // `getRequest(0)` is the first request enqueued with the DownloadManager, and it must
        // point at the same URL that was shared.
        assertEquals("https://videos.example/v1.mp4", shadowOf(downloads.getRequest(0)).uri.toString())

        // The options sheet is opened a second time, because using an option closes it.
        screen.binding.videoOptions.performClick()
        screen.dialog("VideoOptionsSheet").findViewById<View>(R.id.delete_video).performClick()
        waitFor { screen.isFinishing }
        // Deleting the video finishes the screen and removes `v1` from the server's videos.
        assertFalse(api.server.grow.videos.containsKey("v1"))
    }

    @Test
    fun aTextVariablePastItsLengthIsRefusedAndOneWithinItMakesTheVideoAgain() {
        val screen = openVideo("v2")
        screen.binding.editVideoBtn.performClick()
        val dialog = screen.dialog("VariableEditDialog")
        val text = dialog.findViewById<EditText>(R.id.edit_text)
        val save = dialog.findViewById<Button>(R.id.save_button)
        // This text is 26 characters long, over the limit of 20, so the save button turns off and
        // the limit warning with 20 is shown.
        text.setText("Sunrise Coaching Institute")
        assertFalse(save.isEnabled)
        assertEquals(screen.getString(R.string.maximum_chars_limit_warning, 20), text.error)
        // This text is 16 characters long, within the limit, so the save button turns on again.
        text.setText("Moonrise Classes")
        assertTrue(save.isEnabled)
        save.performClick()
        // Saving makes a new video, so this waits for a third entry and expects it under id `v3`
        // with the typed title.
        waitFor { api.server.grow.videos.size == 3 }
        assertEquals("Moonrise Classes", api.server.grow.videos["v3"]!!["title"])
    }

    @Test
    fun theOptionsSheetAndTheEditDialogStillWorkAfterTheScreenIsRecreated() {
        // A second activity is built from `openVideo`'s intent through a controller, which lets
        // the test call `recreate` on it.
        val controller = Robolectric.buildActivity(GrowVideoPlayActivity::class.java, openVideo("v2").intent).setup()
        waitFor { controller.get().video != null }
        controller.get().binding.videoOptions.performClick()
        controller.get().dialog("VideoOptionsSheet")
        // After recreation, the restored sheet must still act on the new activity, since its share
        // is read from the new `screen`.
        var screen = controller.recreate().get()
        waitFor { screen.video != null }
        screen.dialog("VideoOptionsSheet").findViewById<View>(R.id.whatsapp_share).performClick()
        assertEquals("com.whatsapp", shadowOf(screen).nextStartedActivity.`package`)

        screen.binding.editVideoBtn.performClick()
        screen.dialog("VariableEditDialog")
        // The edit dialog is recreated while it is still open, and the text is typed only into the
        // restored dialog.
        screen = controller.recreate().get()
        waitFor { screen.video != null }
        val dialog = screen.dialog("VariableEditDialog")
        dialog.findViewById<EditText>(R.id.edit_text).setText("Moonrise Classes")
        dialog.findViewById<Button>(R.id.save_button).performClick()
        waitFor { api.server.grow.videos.size == 3 }
        assertEquals("Moonrise Classes", api.server.grow.videos["v3"]!!["title"])
    }

    /**
     * This builds a sharing card in the shape the home sheet reads; `title1` "98" is what the
     * sheet must show.
     */
    private fun card(key: String) = mapOf("key" to key, "title" to "Share your result", "shareText" to "Join Sunrise Coaching",
        "template" to mapOf("templateType" to "template_type_1", "title1" to "98", "title2" to "students passed", "textColor" to "#000000"),
        "cta1" to mapOf("text" to "WhatsApp", "textColor" to "#FFFFFF", "bgColor" to "#25D366", "borderColor" to "#25D366"),
        "cta2" to mapOf("text" to "Download", "textColor" to "#000000", "bgColor" to "#FFFFFF", "borderColor" to "#000000"))

    private fun homeSharingSheet(): Pair<HomeActivity, AppSharingSheet> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // `getLatestDialog` is polled until it is an AppSharingSheet that is showing, and that
        // sheet is returned together with its home screen.
        waitFor { (ShadowDialog.getLatestDialog() as? AppSharingSheet)?.isShowing == true }
        return home to ShadowDialog.getLatestDialog() as AppSharingSheet
    }

    @Test
    fun theHomeScreensAchievementCardIsSharedOnWhatsAppAndTheNextOneSavedToTheGalleryOnceStorageIsAllowed() {
        // Two cards are seeded so that a second launch of the home screen also has a sheet to
        // show.
        api.store.org.appSharingDataList.addAll(listOf(card("results-2026"), card("toppers-2026")))
        val (home, sheet) = homeSharingSheet()
        assertEquals("98", sheet.findViewById<TextView>(co.classplus.app.R.id.tvTitle1).text.toString())
        assertEquals("Sunrise Coaching", sheet.findViewById<TextView>(co.classplus.app.R.id.tvOrgName).text.toString())
        sheet.findViewById<View>(co.classplus.app.R.id.cta1).performClick()
        // the launcher's own tabs may have started screens before
        val share = generateSequence { shadowOf(home).nextStartedActivity }.first { it.`package` == "com.whatsapp" }
        // The picture is shared as a content URI served by the app's own file provider authority.
        assertEquals("co.classplus.app.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertFalse(sheet.isShowing)

        val (nextHome, next) = homeSharingSheet()
        // The second home launch shows a new sheet object, not the one dismissed before.
        assertTrue(next !== sheet)
        // Download asks for storage; allowed at that prompt, the card is saved
        next.findViewById<View>(co.classplus.app.R.id.cta2).performClick()
        // The prompt asks for exactly one permission, storage writing.
        val prompt = shadowOf(nextHome).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), prompt.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric does not answer permission prompts itself, so the test grants the permission
        // and then sends the result back with the prompt's request code.
        nextHome.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.download_completed)))
        // After the save, exactly one file is in the Pictures/Classplus folder.
        assertEquals(1, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Classplus").list()!!.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRotatedPhotoIsDrawnUprightAndTheChosenColourDraws() {
        // A landscape photo, left half red and right half blue, taken with the camera turned: its EXIF says 90°
        val photo = File(app.cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        // Worked case: the whole 80×40 bitmap is drawn blue, then the clip limits drawing to x
        // 0–40, so only the left half is drawn red.
        Canvas(bitmap).apply { drawColor(Color.BLUE); clipRect(0, 0, 40, 40); drawColor(Color.RED) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // With ORIENTATION_ROTATE_90, the image turned a quarter clockwise is 40×80, and its left
        // (red) half ends up on top.
        ExifInterface(photo.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }

        val screen = launchScreen("DoodleActivity", photo.path, DoodleActivity::class.java)
        val canvas = screen.findViewById<DoodleView>(com.xprep.library.lorvilix.R.id.canvas)
        // Each call renders the view into a new bitmap, so strokes drawn after an earlier shot
        // appear in it.
        fun shot() = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888).also { canvas.draw(Canvas(it)) }
        // The thresholds allow for JPEG compression shifting the colours slightly.
        fun Int.isRed() = Color.red(this) > 200 && Color.blue(this) < 60
        // Upright, the red half is on top
        waitFor { shot().getPixel(canvas.width / 2, canvas.height / 4).isRed() }
        assertTrue(Color.blue(shot().getPixel(canvas.width / 2, canvas.height * 3 / 4)) > 200)

        val colors = screen.findViewById<RecyclerView>(com.xprep.library.lorvilix.R.id.rv_colors)
        colors.getChildAt(3).performClick()
        val y = canvas.height / 4f
        val time = SystemClock.uptimeMillis()
        // All three events use the same time stamp and meta state 0, and together they draw one
        // horizontal stroke from x = 10 to width − 10 at a quarter of the height.
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, canvas.width - 10f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, canvas.width - 10f, y, 0))
        // This compares for an exact match with no tolerance, unlike the photo's pixels, because
        // the stroke's colour does not pass through JPEG.
        assertEquals(Color.GREEN, shot().getPixel(canvas.width / 2, y.toInt()))
    }
}
