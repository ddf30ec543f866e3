/*
 * Screen callbacks the presenter uses to show a loaded course, a finished purchase or an error
 * message.
 */
package app.ui.videostore.courseoverview

import app.ui.login.MvpView
import co.classplus.app.data.model.videostore.course.CourseDetailModel

interface CourseOverviewMvpView: MvpView {
    fun showCourseDetail(courseDetail: CourseDetailModel)
    fun showPurchaseSuccess()
    override fun showError(message: String)
}
