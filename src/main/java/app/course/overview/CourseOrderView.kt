/*
 * Declares the presenter operations for buying a course: setting enrollment state, listing payment
 * gateways, creating order ids, showing order details, recording the purchase and reporting
 * enrollment status. It extends MvpPresenter over V, so an implementation drives whichever MvpView
 * is attached and is typed by it.
 */
package app.course.overview

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface CourseOrderView<V : MvpView> : MvpPresenter<V> {
    fun setEnrollmentState(resellCode: Int, publishedCode: Boolean)

    /**
     * This variant takes a gateway code, a selected state and a list of installment numbers, none
     * of which getOrderId3 receives.
     */
    fun getOrderIdV2(
        gatewayCode: String?,
        courseId: Int,
        redemptionID: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        selectedState: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    )

    fun showOrderDetails(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    )
    /**
     * The installment parameters default to null, so callers without installments can leave them
     * out, while order, transaction, amount and state are required.
     */
    fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        totalAmount: Long,
        isDefaultState: Boolean,
        selectedState: String,
        stateCode: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>? = null,
        installmentId: Int? = null
    )

    fun getPaymentGateways(courseId: Int?, selectedState: String?)
    /**
     * This takes a single optional installment id and no gateway code, selected state or
     * installment-number list.
     */
    fun getOrderId3(
        courseId: Int,
        redemptionID: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?
    )
    fun showStatus(enrollmentStatus: Int)
}
