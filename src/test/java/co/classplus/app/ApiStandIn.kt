package co.classplus.app

import android.os.Looper
import apiserver.ApiServer
import apiserver.Store
import app.attestation.AppConstants
import app.data.repository.PreferencesHelper
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the API server stand-in for a test, points the app at it and logs the seeded tutor in. */
class ApiStandIn : ExternalResource() {
    val server = ApiServer()
    val store: Store get() = server.store
    private var port = 0

    override fun before() {
        port = server.start(0)
        System.setProperty("api.base.url", "http://127.0.0.1:$port/")
        PreferencesHelper(RuntimeEnvironment.getApplication()).apply {
            accessToken = Store.TUTOR_TOKEN
            refreshToken = Store.TUTOR_REFRESH_TOKEN
            userId = Store.TUTOR_ID
            userType = AppConstants.UserType.TUTOR.value
            // the organisation as the login saved it (the launcher saves it again as the server has it)
            orgDetailsJson = com.google.gson.Gson().toJson(store.org)
        }
        // FileProvider keeps the folders of an earlier test's app in a static cache
        org.robolectric.util.ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
    }

    override fun after() = server.stop()

    fun restart() = server.start(port)
}

/** A file as a picker hands it back: by a content Uri (served here by the app's own file provider). */
fun pickedContent(name: String, bytes: ByteArray): android.net.Uri {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val file = java.io.File(app.getExternalFilesDir("attachments"), name).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    return androidx.core.content.FileProvider.getUriForFile(app, "co.classplus.app.provider", file)
}

/** The alert dialogs on show (a progress dialog may have been shown after them). */
fun shownAlerts() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().filter { it.isShowing }

/** Retries every failed call from its dialog on show (the launcher's own among them) until the condition holds. */
fun retryUntil(condition: () -> Boolean) = waitFor {
    shownAlerts().forEach { it.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
    condition()
}

/** Lets the main looper run until the condition holds: API answers arrive on other threads. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
