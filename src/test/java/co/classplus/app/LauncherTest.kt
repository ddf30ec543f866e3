/*
 * Waits for both the action bar title and the three-item bottom menu, so the screen is read only
 * after the server's data has been bound. It then walks the decor view tree for visible, non-blank
 * texts and draws the tree into a bitmap using native graphics.
 */
package co.classplus.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.classplus.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/** The app's start: runs the API stand-in, launches the launcher Activity, prints what its screen shows and saves target/launcher.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest {
    @get:Rule
    val api = ApiStandIn()

    @Test
    fun launcherStartsAndShowsItsScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { activity.supportActionBar?.title == "Sunrise Coaching" && activity.findViewById<BottomNavigationView>(R.id.bottom_view).menu.size() == 3 }
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(v: View) {
            // A view that is not visible skips its whole subtree, so texts inside gone or
            // invisible containers are left out.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("Screen of ${activity.javaClass.simpleName}: $texts")
        // coerceAtLeast(1) keeps createBitmap from failing on a decor view with zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, so the target folder must already
        // exist there.
        FileOutputStream("target/launcher.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(texts.containsAll(listOf("Sunrise Coaching", "Home", "Batches", "Store")))
    }
}
