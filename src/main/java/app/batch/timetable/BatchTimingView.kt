/*
 * Screen contract the timing presenter drives through list, empty, progress and deletion states.
 */
package app.batch.timetable

import app.ui.login.MvpView

interface BatchTimingView : MvpView {

    fun showSelectedDay(selectedDay: Int)

    fun hideProgressDialog()

    fun showTimingList()

    fun showEmptyTimings()

    fun showProgressDialog()

    fun onClassDeleted()

}
