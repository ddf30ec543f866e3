/*
 * Contract for a presenter that serves a ClassEventsView: it fetches a batch's class events with
 * search and reset options, tracks loading and paging state, and keeps the selected attendance
 * day, offering date parsing and formatting helpers.
 */
package e.a.a.u.h.c.classevents

import app.ui.login.MvpPresenter
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

interface ClassEventsPresenter<V : ClassEventsView>: MvpPresenter<V> {
    fun isLoading(): Boolean
    /**
     * resetDates and shouldReset are separate flags, so a caller can restart the date range and
     * the list independently.
     */
    fun fetchClassEvents(batchId: Int, resetDates: Boolean, shouldReset: Boolean, search: String?)
    fun setLoading(loading: Boolean)
    fun getTimings(): ArrayList<Timing>?
    fun formatDayLabel(date: String): String
    fun hasMore(): Boolean
    fun indexOfSelectedDay(days: ArrayList<VerticalDayModelSelected>): Int
    fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected>
    fun setSelectedDay(instance: VerticalDayModelSelected)
    fun getSelectedDay(): VerticalDayModelSelected?
    fun parseCalendar(previousSelectedDate: String?, format: String): Calendar
    fun isCurrentUser(userId: Int): Boolean
    fun getSelectedDates(): ArrayList<String>?
    fun setSelectedId(id: String)
}
