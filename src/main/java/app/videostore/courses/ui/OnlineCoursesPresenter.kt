/*
 * Loads the online course catalogue one page at a time and hands each page to the attached view.
 * getOnlineCourses saves the query parameters, builds the request and subscribes on the io
 * scheduler. Results come back on the ui scheduler, where onCoursesLoaded moves the offset forward
 * or marks the end of the list. Failures go either straight to the view or to the base error
 * handling, tagged so that handleRetry can repeat the last query from the first page.
 */
package app.videostore.courses.ui

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OnlineCoursesPresenter<V : OnlineCoursesView>
@Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OnlineCoursesContract<V> {

    /**
     * Saved on each request so that handleRetry can repeat the same query.
     */
    private var searchQuery: String? = null
    private var keyword: String? = null
    private var level: Int? = null
    private var filters: HashSet<Int> = HashSet()
    private var categories: HashSet<Int> = HashSet()
    /**
     * offset moves forward by pageSize only after a full page arrives; hasMore turns false after a
     * short page.
     */
    private var offset = 0
    private val pageSize = 20
    private var loading = false
    private var hasMore = true

    companion object {
        private const val API_GET_ONLINE_COURSES = "API_GET_ONLINE_COURSES"
    }

    override fun getOnlineCourses(
        isRefresh: Boolean, searchQuery: String?,
        keyword: String?,
        level: Int?,
        filters: HashSet<Int>,
        categories: HashSet<Int>
    ) {
        this.searchQuery = searchQuery
        this.keyword = keyword
        this.level = level
        // Copied so that later changes to the caller's sets cannot change what a retry sends.
        this.filters = HashSet(filters)
        this.categories = HashSet(categories)
        mvpView.showLoading()
        setLoading(true)
        // A refresh starts again at offset 0 and allows more pages.
        if (isRefresh)
            resetPagination()
        // HashSet.toString gives "[1, 2]"; removing the spaces sends "[1,2]". An empty set sends
        // null.
        val filterStringParameter = if (filters.size == 0) null else filters.toString().replace(" ", "")
        val categoriesStringParameter = if (categories.size == 0) null else categories.toString().replace(" ", "")
        // When a keyword is given, the level, filter and category parameters are sent as null, so
        // only the search text and keyword narrow the results.
        compositeDisposable.add(
            dataManager.getCourses(
                dataManager.accessToken, searchQuery, keyword, if (keyword == null) level
                else null, if (keyword == null) filterStringParameter else null, if (keyword == null) categoriesStringParameter else null, pageSize, offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ courseListModel: CourseListModel -> onCoursesLoaded(isRefresh, courseListModel) }) { throwable: Throwable? ->
                    onCoursesError(
                        throwable
                    )
                }
        )
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    private fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    // ---------- Actions ----------
    override fun handleRetry(bundle: Bundle?, tag: String?) {
        // Tags other than this request's tag are ignored.
        when (tag) {
            API_GET_ONLINE_COURSES -> {
                getOnlineCourses(true, searchQuery, keyword, level, filters, categories)
            }
            else -> {}
        }
    }


    // ---------- Response Handlers ----------
    private fun onCoursesLoaded(isRefresh: Boolean, courseListModel: CourseListModel) {
        if (!isViewAttached) return

        // A page with fewer than 20 courses, or none, ends paging without moving the offset. For
        // example, pages of 20 and 20 leave the offset at 40, and a following page of 7 ends
        // paging.
        if ((courseListModel.courseList.courses?.size ?: 0) < pageSize) setHasMore(false)
        else {
            setHasMore(true)
            offset += pageSize
        }
        mvpView.hideLoading()
        mvpView.showCourses(isRefresh, courseListModel.courseList)
    }

    private fun onCoursesError(throwable: Throwable?) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        val error = throwable as? RetrofitException
        // For a 406 status, the server's own message is shown. Anything else, including errors
        // that are not RetrofitException, goes to handleError with the retry tag.
        if (error?.statusCode == 406) {
            mvpView.showError(error.errorMessage)
        } else {
            handleError(error, null, API_GET_ONLINE_COURSES)
        }
    }
}
