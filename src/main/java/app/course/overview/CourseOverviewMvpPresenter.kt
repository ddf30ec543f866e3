/*
 * Declares what the course detail screen asks of its presenter: creating and showing orders,
 * fetching payment gateways and completing a purchase. It also covers course actions such as
 * resell permissions, price and quantity updates, batch selection, enrollment status and
 * instalments. The view type is bound to CourseOverviewMvpView, so an implementation drives only
 * that view's callbacks.
 */
package app.course.overview

import android.content.Context
import android.os.Bundle
import app.ui.login.MvpPresenter
import co.classplus.app.data.model.videostore.overview.ResellPermissionModel

/** What the course detail screen asks of its checkout and course-actions presenter (CourseOverviewPresenter). */
interface CourseOverviewMvpPresenter<V : CourseOverviewMvpView> : MvpPresenter<V> {
    /**
     * The two order calls take different inputs. This one takes a type, a reseller margin price, a
     * state and instalment numbers; getOrderId2 takes an original price and no state.
     */
    fun getOrderIdV2(
        type: String?, courseId: Int, resellerId: String?, resellerMarginPrice: Long?, couponCode: String?,
        isCouponApplied: Int, deliveryAddressId: Int?, state: String?, installmentId: Int?, installmentNumbers: ArrayList<Int>?
    )

    fun getOrderId2(
        courseId: Int, resellerId: String?, originalPrice: Long?, couponCode: String?, isCouponApplied: Int,
        deliveryAddressId: Int?, installmentId: Int?
    )

    fun showOrderDetails(
        courseId: Int, resellerId: String?, originalPrice: Long?, couponCode: String?, isCouponApplied: Int,
        orderId: String?, deliveryAddressId: Int?, installmentId: Int?, installmentNumbers: ArrayList<Int>?
    )

    fun showResellPermissions(courseId: Int, sharedPermissions: ArrayList<ResellPermissionModel>)
    fun showPriceUpdate(courseId: Int, status: Int)
    fun showQuantityUpdate(courseId: Int, status: Int)
    fun showBatchSelection(courseId: Int)
    fun showEnrollmentStatus(courseId: Int)
    fun openPaymentLink(context: Context, screenParam: String)
    fun fetchPaymentGateways(installmentId: Int?, state: String?)
    /**
     * installmentId and installmentNumbers default to null, so a purchase without instalments can
     * leave them out.
     */
    fun purchaseCourse(
        orderId: String, razorpayTransactionId: String, amount: Long, setDefault: Boolean, selectedState: String,
        selectedStateKey: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?,
        installmentId: Int? = null, installmentNumbers: ArrayList<Int>? = null
    )

    fun showInstallmentOptions(courseId: Int, activeInstallmentId: Int)
    fun retryFailedRequest(args: Bundle?, tag: String?)
}
