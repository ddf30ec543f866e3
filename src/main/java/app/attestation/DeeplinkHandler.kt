package app.attestation

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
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

    // A help video opens in the app that plays its link
    @JvmStatic
    fun openHelpVideo(context: Context, helpVideo: HelpVideoData) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpVideo.url)))
    }
}
