package app.attestation

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import com.google.gson.Gson

/** Opens a deeplink that reaches the app outside a screen: the launcher runs it (its PARAM_DEEPLINK extra). */
object DeeplinkHandler {

    // userType: the user it is opened for; the launcher reads the session itself
    @JvmStatic
    fun handleDeeplink(context: Context, deeplink: DeeplinkModel?, userType: Int?) {
        if (deeplink == null) return
        context.startActivity(Intent(context, HomeActivity::class.java)
            .putExtra("PARAM_DEEPLINK", Gson().toJson(deeplink))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // The screens that a deeplink opens by its screen name, one line a screen
    private val screens = mapOf<String, (Context, DeeplinkModel) -> Intent>(
        "CHAT_CONTACTS" to { context, _ -> Intent(context, ChatContactsActivity::class.java) },
        "CHAT_WINDOW" to { context, deeplink -> Intent(context, ChatWindowActivity::class.java).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, deeplink.paramOne) },
    )

    // The Intent of the screen that a deeplink names, or null if it names none in this build
    @JvmStatic
    fun screenIntent(context: Context, deeplink: DeeplinkModel): Intent? = screens[deeplink.screen]?.invoke(context, deeplink)
}
