/*
 * Presenter calls for the course overview screen: load a course, buy it, read the cart item count.
 */
package app.ui.videostore.courseoverview

import app.ui.login.MvpPresenter

interface CourseOverviewMvpPresenter<V: CourseOverviewMvpView>: MvpPresenter<V> {
    fun getCourseDetail(id: Int)
    fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long)
    fun getCartItemCount(): Int
}
