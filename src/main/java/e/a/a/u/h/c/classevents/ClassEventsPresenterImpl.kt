/*
 * Pages through a batch's class timings for one selected day and keeps the set of calendar dates
 * that carry events. fetchClassEvents is the central path: it marks loading, optionally rewinds
 * the offset, requests pageSize timings for selectedDay and selectedId on the io scheduler, then
 * on the ui scheduler stores the page, merges or replaces selectedDates, advances the offset and
 * reports counts to the view. Set selectedDay and selectedId before fetching, because both go into
 * the request. On failure the call's arguments are bundled so that onRetry can replay the fetch
 * from the first page.
 */
package e.a.a.u.h.c.classevents

import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import app.attestation.DateUtils
import app.attestation.Logger2
import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@Suppress("NAME_SHADOWING")
class ClassEventsPresenterImpl<V : ClassEventsView>
@Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ClassEventsPresenter<V> {
    private var selectedDay: VerticalDayModelSelected? = null
    /**
     * Dates that carry events; fetchClassEvents either replaces or extends it, and
     * getAttendanceDays passes it on.
     */
    private var selectedDates = ArrayList<String>()
    private var isLoading = false
    private var timings = ArrayList<Timing>()
    /**
     * Start of the next page to request; it advances by pageSize only after a full page arrives.
     */
    private var offset = 0
    private val pageSize = 50
    private var selectedId = "0"
    private var hasMore = true

    override fun setSelectedId(id: String) {
        selectedId = id
    }

    /**
     * If parsing throws, for example on a string that doesn't match the format, the exception is
     * printed and the calendar keeps the current time.
     */
    override fun parseCalendar(previousSelectedDate: String?, format: String): Calendar {
        val cal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(format, Locale.US)
        try {
            cal.time = dateFormat.parse(previousSelectedDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cal
    }

    override fun isLoading(): Boolean = isLoading

    fun setHasMore(have: Boolean) {
        hasMore = have
    }
    override fun setSelectedDay(instance: VerticalDayModelSelected) {
        selectedDay = instance

    }

    override fun hasMore() = hasMore

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Scans the whole list, so the last matching date wins; returns 0 when nothing matches.
     */
    override fun indexOfSelectedDay(days: ArrayList<VerticalDayModelSelected>): Int {
        var pos = 0
        for ((index, value) in days.withIndex()) {
            if(value.date == selectedDay?.date) {
                pos = index
            }
        }
        return pos
    }

    override fun getSelectedDates(): ArrayList<String> {
        return selectedDates
    }

    /**
     * Rewinds to the first page and allows further loading again.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    override fun isCurrentUser(userId: Int) = userId == getDataManager().getUserId()

    override fun fetchClassEvents(batchId: Int, resetDates: Boolean, shouldReset: Boolean, search: String?) {
        getView().showLoading()
        setLoading(true)
        if (shouldReset) {
            resetPaging()
        }

        getCompositeDisposable().add(getDataManager().getBatchTimings(getDataManager().getAccessToken(),
                batchId, selectedDay?.date, selectedId, pageSize, offset, search)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    getView().hideLoading()
                    setLoading(false)

                    val data = response.data
                    // With resetDates the server's list replaces the old one; otherwise the lists
                    // are joined and distinct keeps first occurrences, so [a, b] plus [b, c] gives
                    // [a, b, c].
                    if (resetDates) {
                        selectedDates = data?.selectedDates ?: ArrayList()
                    } else {
                        val newDates = data?.selectedDates ?: arrayListOf()
                        selectedDates.addAll(newDates)
                        selectedDates = ArrayList(selectedDates.distinct())
                    }

                    // Without timings only the counts are updated, defaulting to -1; the offset,
                    // hasMore and the previous page stay as they were.
                    if (data?.timings == null) {
                        getView().updateStudentCount(data?.totalStudentCount ?: -1, data?.totalStudentInBatch ?: -1, false)
                        return@subscribe
                    }

                    // The stored list is replaced by this page, not appended to.
                    timings = data.timings ?: ArrayList()
                    // A full page means more events may follow
                    if ((timings.size) < pageSize) {
                        // For example, 30 rows leave the offset unchanged and stop paging, while
                        // 50 rows move the offset from 0 to 50.
                        setHasMore(false)
                    } else {
                        setHasMore(true)
                        offset += pageSize
                    }

                    val totalStudentCount: Int = response.data?.totalStudentCount ?: -1
                    val totalStudentInBatch: Int = response.data?.totalStudentInBatch ?: -1
                    getView().updateEventsList(shouldReset, totalStudentCount, totalStudentInBatch)
                    getView().onDataLoaded()
                }) {
                    // Loading is cleared before the attach check here, unlike the success path, so
                    // the flag resets even when the view has gone.
                    setLoading(false)
                    if (!isViewAttached) return@subscribe
                    getView().updateStudentCount(-1, -1, true)
                    val bundle = Bundle()
                    bundle.putInt(PARAM_BATCH_ID, batchId)
                    bundle.putBoolean(PARAM_RESET_DATES, resetDates)
                    bundle.putString(PARAM_SEARCH, search)
                    // Errors that are not a RetrofitException reach handleError as null; the
                    // bundle and tag are what onRetry reads back.
                    handleError(it as? RetrofitException, bundle, FETCH_CLASS_EVENTS)
                    getView().hideLoading()
                })
    }

    /**
     * Keys for the retry bundle and the tag that onRetry matches.
     */
    companion object {
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_RESET_DATES = "PARAM_RESET_DATES"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
        private const val FETCH_CLASS_EVENTS = "FETCH_CLASS_EVENTS"
    }

    override fun formatDayLabel(date: String): String {
        // Fills the localized resource pattern with the full weekday pattern and
        // DateUtils.dateFormat, then reformats a yyyy-MM-dd input with it.
        val dateFormat = String.format(Locale.getDefault(), ClassplusApplication.context.getString(R.string.comma_separated_full_day_full_date), "EEEE", DateUtils.dateFormat)
        return DateUtils.formatDate(date, "yyyy-MM-dd", dateFormat)
    }

    override fun getTimings(): ArrayList<Timing> {
        return timings
    }

    override fun onRetry(bundle: Bundle?, eventTag: String?) {
        if (FETCH_CLASS_EVENTS == eventTag) {
            // A missing bundle yields batchId -1 and resetDates true, and a retry always restarts
            // from the first page.
            val batchId = bundle?.getInt(PARAM_BATCH_ID) ?: -1
            val resetDates = bundle?.getBoolean(PARAM_RESET_DATES) ?: true
            val search = bundle?.getString(PARAM_SEARCH)
            fetchClassEvents(batchId, resetDates, true, search)
        }
    }

    /**
     * Anchors the list on selectedDay's date, or on today when there is none or it fails to parse,
     * and passes 7 with selectedDates and the batch start date.
     */
    override fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected> = Logger2.getAttendanceDaysList(parseCalendar(selectedDay?.date, "yyyy-MM-dd"), 7, selectedDates, batchStartDate)

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }
}
