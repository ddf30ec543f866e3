package app.course.overview

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface CourseOrderView<V : MvpView> : MvpPresenter<V> {
    fun setEnrollmentState(resellCode: Int, publishedCode: Boolean)
    fun getOrderId(
        courseId: Int,
        courseTitle: String,
        amount: Long?,
        currency: String,
        priceType: Int,
        batchCode: Int? = -1,
        installmentCount: Int? = -1
    )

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
        permissions: ArrayList<Int>? = null,
        quantity: Int? = -1
    )

    fun showErrorMessage(code: Int?, message: String?)
    fun showStatus(enrollmentStatus: Int)
}
