package app.attestation

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity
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

    /** The screen that a deeplink names (its `screen`), with the deeplink's parameters; null for any other. */
    @JvmStatic
    fun screenIntent(context: Context, deeplink: DeeplinkModel): Intent? = when (deeplink.screen) {
        "CouponDetails" -> Intent(context, CouponDetails::class.java).putExtra(CouponDetails.PARAM_COUPON_CODE, deeplink.paramOne)
        "CouponUsageDetails" -> Intent(context, CouponUsageDetails::class.java).putExtra(CouponUsageDetails.PARAM_COUPON_CODE, deeplink.paramOne)
        "FeeStructureActivity" -> Intent(context, FeeStructureActivity::class.java)
        "FeeRecordActivity" -> Intent(context, FeeRecordActivity::class.java).putExtra(FeeRecordActivity.PARAM_STUDENTS, deeplink.paramOne)
        "PaymentsInstallmentsActivity" -> Intent(context, PaymentsInstallmentsActivity::class.java).putExtra(PaymentsInstallmentsActivity.PARAM_FEE_RECORD_ID, deeplink.paramOne?.toIntOrNull() ?: 0)
        else -> null
    }
}
