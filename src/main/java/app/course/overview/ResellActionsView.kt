/*
 * Declares the presenter operations for reselling a course: creating orders, offering batch and
 * installment choices, showing order details, permissions, price and quantity changes, opening a
 * payment link and completing a purchase. Like the other presenter contracts, it is typed by the
 * attached MvpView.
 */
package app.course.overview

import android.content.Context
import app.ui.login.MvpPresenter
import app.ui.login.MvpView
import co.classplus.app.data.model.videostore.overview.ResellPermissionModel

interface ResellActionsView<V : MvpView> : MvpPresenter<V> {

    /**
     * The omitted batchCode and installmentCount arrive as -1 rather than null, so implementations
     * see null only when a caller passes it explicitly.
     */
    fun getOrderId(
        courseId: Int,
        courseTitle: String,
        amount: Long?,
        currency: String,
        priceType: Int,
        batchCode: Int? = -1,
        installmentCount: Int? = -1
    )

    /**
     * The quantity and batchCode parameters default to -1 and permissions defaults to null, so a
     * call that omits all three still reaches the implementation with those values.
     */
    fun getOrderIdV2(
        token: String,
        courseId: Int,
        courseTitle: String,
        amount: Long?,
        currency: String,
        priceType: Int,
        quantity: Int? = -1,
        paymentType: String,
        batchCode: Int? = -1,
        permissions: ArrayList<Int>? = null
    )

    fun showBatchSelection(courseId: Int)
    fun showInstallmentOptions(courseId: Int, selectedOption: Int)
    /**
     * No parameter has a default here, and the permissions list is non-null, unlike the nullable
     * permissions in getOrderIdV2 and purchaseCourse.
     */
    fun showOrderDetails(
        courseId: Int,
        courseTitle: String,
        amount: Long?,
        currency: String,
        priceType: Int,
        paymentType: String,
        batchCode: Int?,
        quantity: Int?,
        permissions: ArrayList<Int>
    )

    fun showErrorMessage(responseCode: Int?, message: String?)
    fun showEnrollmentStatus(enrollmentStatus: Int)
    fun showResellPermissions(courseId: Int, permissions: ArrayList<ResellPermissionModel>)
    fun showPriceUpdate(courseId: Int, price: Int)
    fun showQuantityUpdate(courseId: Int, quantity: Int)
    /**
     * A Context is passed in with the link, so the caller supplies whatever the implementation
     * needs to open it.
     */
    fun openPaymentLink(context: Context, link: String)
    /**
     * The courseId and batchCode parameters are Strings here, while the order methods take them as
     * Int, so callers convert before the purchase step.
     */
    fun purchaseCourse(
        token: String,
        courseName: String,
        coursePrice: Long,
        freeCourse: Boolean,
        currency: String,
        paymentType: String,
        priceType: Int,
        courseId: String,
        batchCode: String,
        quantity: Int? = -1,
        permissions: ArrayList<Int>? = null
    )

}
