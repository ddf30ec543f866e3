package co.classplus.app.ui.tutor

import android.app.Activity
import android.content.Intent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.tutor.home.HomeActivity
import com.google.gson.Gson
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the launcher with a deeplink that names a screen, and runs the screen that it opens (once the launcher has saved the user and organisation, where the server answers). */
fun <T : Activity> launchScreen(screen: String, paramOne: String?, type: Class<T>, serverUp: Boolean = true): T {
    // The launcher reads the link from the PARAM_DEEPLINK extra as JSON, so the screen name and
    // its parameter travel together.
    val deeplink = DeeplinkModel().apply { this.screen = screen; this.paramOne = paramOne }
    val home = Robolectric.buildActivity(HomeActivity::class.java,
        Intent(Intent.ACTION_MAIN).putExtra("PARAM_DEEPLINK", Gson().toJson(deeplink))).setup().get()
    // With the server down the launcher never saves a user name, so waiting for one would never
    // end.
    if (serverUp) waitFor { home.dataManager.userName != null }
    val intent = shadowOf(home).nextStartedActivity
    // Fails here if the link opened a different screen from the one asked for.
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}
