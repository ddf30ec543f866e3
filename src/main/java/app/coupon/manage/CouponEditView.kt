/*
 * Presenter contract for editing one coupon: fetch details, toggle active, delete, and change cart
 * value or limits; referralId is sent as the coupon code.
 */
package app.coupon.manage

import app.ui.login.MvpPresenter

interface CouponEditView<V : CouponEditResultView> : MvpPresenter<V> {

    fun updateCouponActive(referralId: String?, isActive: Boolean)

    fun deleteCoupon(referralId: String?)

    fun updateMinimumCartValue(referralId: String?, content: Float?)

    fun updateTotalLimit(referralId: String?, content: Int?)

    fun updateUserLimit(referralId: String?, content: Int?)

    fun fetchCouponDetails(code: String?)
}
