/*
 * Lists the callbacks the students presenter uses to show a page of homework submissions, a page
 * of batch students, and the end of a bulk approval; clear is true when the page was requested
 * from offset 0.
 */
package app.homework.students

import app.ui.login.MvpView
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel

interface HomeworkStudentsView: MvpView {
    fun showHomeworkDetails(clear: Boolean, student: AssignmentStudentDetailsModel?)
    fun showApproveDone()
    fun showStudentList(clear: Boolean, students: ArrayList<StudentBaseModel>)
}
