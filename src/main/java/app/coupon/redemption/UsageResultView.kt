/*
 * View callback receiving loaded redemptions along with the paging flag.
 */
package app.coupon.redemption

import app.ui.login.MvpView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel

interface UsageResultView : MvpView {
    fun onRedemptionsLoaded(paging: Boolean, redonptions : CouponRedemptionBaseModel?)
}
