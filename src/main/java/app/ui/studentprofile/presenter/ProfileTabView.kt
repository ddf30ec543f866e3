/*
 * Declares the calls a profile tab's screen receives: one per result list (batches, assignments,
 * assignment tabs, courses), plus an empty-state call that carries no data.
 */
package app.ui.studentprofile.presenter

import app.ui.login.MvpView
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel

interface ProfileTabView : MvpView {
    fun showBatches(batches: ArrayList<BatchProgressModel>)
    fun showAssignments(assignments: ArrayList<AssignmentModel>)
    fun showAssignmentTabs(assignments: ArrayList<AssignmentModel>)
    fun showCourses(courses: ArrayList<CourseModel>)
    fun showEmptyState()
}
