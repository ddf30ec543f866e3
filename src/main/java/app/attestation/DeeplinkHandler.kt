/*
 * Routes a DeeplinkModel to a screen. openDeeplink is the entry point: openScreen asks
 * screenIntent for an Intent chosen by the deeplink's screen string, and a match starts that
 * activity directly with its params as extras. When no screen matches, handleDeeplink serialises
 * the whole model with Gson into the PARAM_DEEPLINK extra and starts HomeActivity to route it. A
 * few matched screens also receive that JSON instead of separate extras. Params arrive as strings,
 * and numeric ones go through toIntOrNull, so "12" becomes 12 while "abc" becomes null or the
 * case's default (0 or -1).
 */
package app.attestation

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.classplus.app.data.model.jwplayer.HelpVideoData
import app.lorvilix.ui.DoodleActivity
import app.lorvilix.ui.DoodleFragment
import co.classplus.app.ui.tutor.grow.MarketingCollateralActivity
import co.classplus.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.loginV2.LoginBottomSheetActivity
import co.classplus.app.ui.common.userprofile.UserProfileActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import com.google.gson.Gson

/** Opens a deeplink that reaches the app outside a screen: the launcher runs it (its PARAM_DEEPLINK extra). */
object DeeplinkHandler {

    // userType: the user it is opened for; the launcher reads the session itself
    @JvmStatic
    fun handleDeeplink(context: Context, deeplink: DeeplinkModel?, userType: Int?) {
        // A null deeplink starts nothing, not even HomeActivity.
        if (deeplink == null) return
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context, where Android rejects the start without it. The JSON carries
        // every field of the model, including params that screenIntent never reads.
        context.startActivity(Intent(context, HomeActivity::class.java)
            .putExtra("PARAM_DEEPLINK", Gson().toJson(deeplink))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // A help video opens in the app that plays its link
    @JvmStatic
    fun openHelpVideo(context: Context, helpVideo: HelpVideoData) {
        // Only the URL decides which app opens it; if no installed app handles it, startActivity
        // throws ActivityNotFoundException, which is not caught here. No NEW_TASK flag is set, so
        // the context needs to be an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpVideo.url)))
    }

    // The screen a deeplink names (its params as that screen's extras), one line a screen; null: it names none in this build
    @JvmStatic
    fun screenIntent(context: Context, deeplink: DeeplinkModel): Intent? = when (deeplink.screen) {
        "USER_PROFILE" -> Intent(context, UserProfileActivity::class.java).putExtra("PARAM_USER_ID", deeplink.paramOne?.toIntOrNull()).putExtra("PARAM_TAB_NAME", deeplink.paramTwo)
        "HOMEWORK_DETAIL" -> Intent(context, HomeworkDetailActivity::class.java).putExtra("PARAM_HOMEWORK_ID", deeplink.paramOne?.toIntOrNull()).putExtra("PARAM_BATCH_CODE", deeplink.paramTwo)
        "STORE_TEST_STATS" -> Intent(context, StoreTestStatsActivity::class.java).putExtra("PARAM_COURSE_ID", deeplink.paramOne?.toIntOrNull()).putExtra("PARAM_BATCH_TEST_ID", deeplink.paramTwo).putExtra("PARAM_CONTENT_ID", deeplink.paramThree?.toIntOrNull())
        "CouponDetails" -> Intent(context, CouponDetails::class.java).putExtra(CouponDetails.PARAM_COUPON_CODE, deeplink.paramOne)
        "CouponUsageDetails" -> Intent(context, CouponUsageDetails::class.java).putExtra(CouponUsageDetails.PARAM_COUPON_CODE, deeplink.paramOne)
        "FeeStructureActivity" -> Intent(context, FeeStructureActivity::class.java)
        "FeeRecordActivity" -> Intent(context, FeeRecordActivity::class.java).putExtra(FeeRecordActivity.PARAM_STUDENTS, deeplink.paramOne)
        "PaymentsInstallmentsActivity" -> Intent(context, PaymentsInstallmentsActivity::class.java).putExtra(PaymentsInstallmentsActivity.PARAM_FEE_RECORD_ID, deeplink.paramOne?.toIntOrNull() ?: 0)
        "NOTIFICATION_CENTER" -> deeplinkIntent(context, co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity::class.java, deeplink)
        "SMS_RECHARGE", "LIVE_RECHARGE" -> deeplinkIntent(context, co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity::class.java, deeplink)
        "CLASS_EVENTS" -> deeplinkIntent(context, co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity::class.java, deeplink)
        "UTIL_LOGIN_REGISTRATION" -> Intent(context, LoginBottomSheetActivity::class.java)
        "MarketingCollateralActivity" -> Intent(context, MarketingCollateralActivity::class.java)
        "GrowVideoPlayActivity" -> Intent(context, GrowVideoPlayActivity::class.java).putExtra(GrowVideoPlayActivity.PARAM_VIDEO_ID, deeplink.paramOne)
        "DoodleActivity" -> Intent(context, DoodleActivity::class.java).putExtra(DoodleFragment.PARAM_PATH, deeplink.paramOne)
        "FOLDER_DETAIL" -> Intent(context, co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity::class.java).putExtra(co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity.PARAM_FOLDER_ID, deeplink.paramOne?.toIntOrNull() ?: -1)
        "CHAT_CONTACTS" -> Intent(context, ChatContactsActivity::class.java)
        "CHAT_WINDOW" -> Intent(context, ChatWindowActivity::class.java).putExtra(ChatWindowActivity.PARAM_CONVERSATION_ID, deeplink.paramOne)
        "AGORA_NEW", "AGORA_LIVE", "AGORA_SCHEDULED" -> deeplinkIntent(context, co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity::class.java, deeplink)
        "STUDY_MATERIAL" -> Intent(context, co.classplus.app.ui.common.freeresources.FreeResourcesActivity::class.java).putExtra("PARAM_BATCH_CODE", deeplink.paramOne).putExtra("PARAM_BATCH_ID", deeplink.paramTwo?.toIntOrNull() ?: 0)
        "LIVE_SESSION" -> deeplinkIntent(context, co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity::class.java, deeplink)
        "FREE_RESOURCES" -> Intent(context, co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity::class.java).putExtra("PARAM_FREE_RESOURCE", true)
        else -> null
    }

    // A screen that reads the deeplink itself (its PARAM_DEEPLINK extra)
    private fun deeplinkIntent(context: Context, screen: Class<*>, deeplink: DeeplinkModel) = Intent(context, screen).putExtra("PARAM_DEEPLINK", Gson().toJson(deeplink))

    /** Opens the screen that the deeplink names; false when no screen in the app has its name. */
    @JvmStatic
    fun openScreen(context: Context, deeplink: DeeplinkModel?): Boolean {
        // A null deeplink, or a screen name with no case in screenIntent, ends here with false and
        // nothing started; names must match exactly, so "user_profile" is not "USER_PROFILE".
        val intent = deeplink?.let { screenIntent(context, it) } ?: return false
        context.startActivity(intent)
        return true
    }

    /** Opens the deeplink's screen, or hands the deeplink to the launcher; extra: the user type or a card's properties. */
    @JvmStatic
    @JvmOverloads
    fun openDeeplink(context: Context, deeplink: DeeplinkModel?, extra: Any? = null) {
        // The launcher is used only for a non-null deeplink whose screen has no case, so no screen
        // is opened twice. extra is passed on as the user type only when it is an Int; a card's
        // properties or anything else becomes null. For example, "CHAT_WINDOW" starts
        // ChatWindowActivity directly, while a name with no case reaches HomeActivity as JSON.
        if (deeplink != null && !openScreen(context, deeplink)) handleDeeplink(context, deeplink, extra as? Int)
    }

}
