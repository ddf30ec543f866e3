/*
 * View contract that receives either an error message or a course list, marked as a refresh or
 * not.
 */
package app.videostore.courses.ui

import app.ui.login.MvpView
import co.classplus.app.data.model.videostore.course.CourseListModel

interface OnlineCoursesView : MvpView {

    override fun showError(errorMessage: String)

    fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList)
}
