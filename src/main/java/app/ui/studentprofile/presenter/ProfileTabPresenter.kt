/*
 * Declares the requests a profile tab's presenter serves: batches, courses, assignment tabs, and
 * assignments narrowed by batch, course and test-type id sets plus an optional time window.
 */
package app.ui.studentprofile.presenter

import app.ui.login.MvpPresenter
import java.util.HashSet

interface ProfileTabPresenter<V : ProfileTabView> : MvpPresenter<V> {
    fun fetchBatches(studentId: Int?, tabCategoryId: Int?)
    fun fetchFilteredAssignments(studentId: Int?, tabCategoryId: Int?, batchesId: HashSet<Int>, coursesId: HashSet<Int>,
                                 startTime: String?, endTime: String?, testType: HashSet<Int>)
    fun fetchAssignmentTabs(studentId: Int?, tabCategoryId: Int?)
    fun fetchCourses(studentId: Int?, tabCategoryId: Int?)
}
