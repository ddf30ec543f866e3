/*
 * Runs the performance API calls on the io scheduler, delivers their results on the ui scheduler
 * to the attached view, and keeps each subscription in the shared composite disposable. Unfiltered
 * and filtered loads share loadPerformance, which shows and stops the refresh indicator. Failures
 * go to handleError with a tag and a retry bundle, and handleRetry uses that tag to run the
 * matching load again.
 */
package app.ui.student.performance.filter

import android.os.Bundle
import app.attestation.AppConstants
import app.attestation.StringUtils
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet
import javax.inject.Inject

/** Loads a student's tests for a performance sub-tab (all, or filtered) and the batches and courses the filter offers. */
class PerformancePresenterImpl<V : PerformanceView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PerformancePresenter<V> {
    /**
     * A closure over the last filtered request's arguments, replayed by handleRetry. Each filtered
     * fetch replaces it, and it lives only in memory because the filtered load passes no retry
     * bundle.
     */
    private var retryFilter: (() -> Unit)? = null

    override fun fetchPerformanceData(studentId: Int?, tabCategoryId: Int?, subTabId: Int?) {
        // Any missing id drops the request silently, with no refresh indicator and no error.
        if (studentId == null || tabCategoryId == null || subTabId == null) return
        // The ids go into the retry bundle in the order student, tab, sub-tab, which is the order
        // handleRetry reads them back in.
        loadPerformance(dataManager.getPerformanceSummary(dataManager.accessToken, studentId, tabCategoryId, subTabId),
            Bundle().apply { putIntArray(PARAM_IDS, intArrayOf(studentId, tabCategoryId, subTabId)) }, API_PERFORMANCE)
    }

    override fun fetchFilteredPerformance(studentId: Int, tabCategoryId: Int, subTabId: Int, batchesId: HashSet<Int>, coursesId: HashSet<Int>,
                                          startDate: String?, endDate: String?, testType: HashSet<Int>) {
        retryFilter = { fetchFilteredPerformance(studentId, tabCategoryId, subTabId, batchesId, coursesId, startDate, endDate, testType) }
        // Each id set becomes one comma-separated parameter. The retry bundle is null because
        // retryFilter holds the arguments.
        loadPerformance(dataManager.getPerformanceTab(dataManager.accessToken, studentId, tabCategoryId, subTabId,
            StringUtils.toCommaSeparated(batchesId), StringUtils.toCommaSeparated(coursesId), startDate, endDate,
            StringUtils.toCommaSeparated(testType)), null, API_FILTERED_PERFORMANCE)
    }

    private fun loadPerformance(call: Observable<PerformanceResponseModel>, retry: Bundle?, tag: String) {
        // With no view attached, nothing is subscribed.
        if (!isViewAttached) return
        mvpView.showRefreshing()
        compositeDisposable.add(call.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                // The view can detach while the call is in flight, so each callback checks again
                // before it touches the view.
                if (!isViewAttached) return@subscribe
                mvpView.stopRefreshing()
                mvpView.showPerformance(it)
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.stopRefreshing()
                // An error that is not a RetrofitException reaches handleError as null.
                handleError(it as? RetrofitException, retry, tag)
            }))
    }

    override fun fetchBatches(studentId: Int, tabCategoryId: Int) {
        // Shows no refresh indicator and, unlike loadPerformance, subscribes even when no view is
        // attached.
        compositeDisposable.add(dataManager.getBatchProgressTab(dataManager.accessToken, studentId, tabCategoryId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) mvpView.onBatchesFetched(it.data.responseData) },
                { if (isViewAttached) handleError(it as? RetrofitException, null, API_FILTER_BATCHES) }))
    }

    // The student's batches as the filter's options
    override fun processBatches(batches: ArrayList<BatchProgressModel>) {
        // Each batch becomes an option with its batchName as text and its batchId as id.
        if (isViewAttached) mvpView.showBatchFilters(batches.map { MyBottomSheetDTO(it.batchName, null, it.batchId) })
    }

    override fun fetchCourses(studentId: Int, tabCategoryId: Int) {
        compositeDisposable.add(dataManager.getCoursesTabData(dataManager.accessToken, studentId, tabCategoryId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) mvpView.showCourses(it.data?.responseData?.courses ?: ArrayList()) },
                { if (isViewAttached) handleError(it as? RetrofitException, null, API_FILTER_COURSES) }))
    }

    override fun isTutorLoggedIn() = isTutor

    override fun isParentLoggedIn() = dataManager.userType == AppConstants.UserType.PARENT.value

    override fun handleRetry(bundle: Bundle?, tag: String?) {
        val ids = bundle?.getIntArray(PARAM_IDS)
        // ids[0], ids[1] and ids[2] follow the order that fetchPerformanceData wrote. The batch
        // and course tags match neither branch, so those calls are not retried.
        if (tag == API_PERFORMANCE && ids != null) fetchPerformanceData(ids[0], ids[1], ids[2])
        if (tag == API_FILTERED_PERFORMANCE) retryFilter?.invoke()
    }

    companion object {
        const val PARAM_IDS = "PARAM_IDS"
        const val API_PERFORMANCE = "API_PERFORMANCE"
        const val API_FILTERED_PERFORMANCE = "API_FILTERED_PERFORMANCE"
        const val API_FILTER_BATCHES = "API_FILTER_BATCHES"
        const val API_FILTER_COURSES = "API_FILTER_COURSES"
    }
}
