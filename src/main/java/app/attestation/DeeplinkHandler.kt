package app.attestation

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.tutor.home.HomeActivity
import android.net.Uri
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

    // The screens that a deeplink's screen name opens, its params in their PARAM_DEEPLINK extra
    private val screens: Map<String, Class<*>> = mapOf(
        "NOTIFICATION_CENTER" to co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity::class.java,
        "SMS_RECHARGE" to co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity::class.java,
        "LIVE_RECHARGE" to co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity::class.java,
        "CLASS_EVENTS" to co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity::class.java,
    )

    /** Opens the screen that the deeplink names; false when no screen in the app has its name. */
    @JvmStatic
    fun openScreen(context: Context, deeplink: DeeplinkModel?): Boolean {
        val screen = screens[deeplink?.screen] ?: return false
        context.startActivity(Intent(context, screen).putExtra("PARAM_DEEPLINK", Gson().toJson(deeplink)))
        return true
    }

    /** Opens the deeplink's screen, or hands the deeplink to the launcher. */
    @JvmStatic
    fun openDeeplink(context: Context, deeplink: DeeplinkModel, userType: Int?) {
        if (!openScreen(context, deeplink)) handleDeeplink(context, deeplink, userType)
    }

    /** Plays a help video where the device plays its link. */
    @JvmStatic
    fun openHelpVideo(context: Context, helpVideo: HelpVideoData) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpVideo.url)))
    }
}
