package app.attestation

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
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

    // The screen a deeplink names (its params as that screen's extras), one line a screen; null: it names none in this build
    @JvmStatic
    fun screenIntent(context: Context, deeplink: DeeplinkModel): Intent? = when (deeplink.screen) {
        "FOLDER_DETAIL" -> Intent(context, FolderDetailActivity::class.java).putExtra(FolderDetailActivity.PARAM_FOLDER_ID, deeplink.paramOne?.toIntOrNull() ?: -1)
        else -> null
    }
}
