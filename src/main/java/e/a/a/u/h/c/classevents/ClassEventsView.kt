/*
 * Callbacks a presenter uses to push student counts and event list updates to the screen and to
 * open attendance for a row.
 */
package e.a.a.u.h.c.classevents

import app.ui.login.MvpView

interface ClassEventsView : MvpView {
    fun updateStudentCount(studCount: Int?, totalStudentCount: Int?, errorBlock: Boolean?)
    fun updateEventsList(refresh: Boolean, totalStudentCount: Int?, totalStudentInBatch: Int?)
    fun openAttendance(position: Int)
    fun onDataLoaded()
}
