/*
 * Loads students for a homework screen in pages of 20 and sends bulk approval choices through
 * dataManager. Each request runs on the io scheduler, and its result is delivered on the ui
 * scheduler. applyFilter and loadSubmittedStudents share one page offset and the loading and
 * more-pages flags, so both advance the same pagination. Each success handler moves the offset
 * forward only after a full page and then hands the rows to the view. Error handlers hide the
 * loading indicator, and two of them pass the request arguments to handleError; every callback
 * returns early when the view is detached.
 */
package app.homework.students

import android.os.Bundle
import android.text.TextUtils
import app.attestation.AppConstants
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.homework.AssignmentStudentModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HomeworkStudentsPresenter<V : HomeworkStudentsView> @Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider,
                                                                               compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), HomeworkStudentsMvp<V> {

    /**
     * pageOffset is the number of rows already fetched: it grows only in the success handlers and
     * resets only in resetPagination.
     */
    private var pageSize = 20
    private var pageOffset = 0
    private var loading = false
    private var morePages = true

    override fun isLoading(): Boolean = loading

    override fun setMorePages(morePages: Boolean) {
        this.morePages = morePages
    }

    override fun hasMorePages(): Boolean = morePages

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Called when clear is true, so the next request starts from the first page with paging
     * assumed to continue.
     */
    fun resetPagination() {
        pageOffset = 0
        setMorePages(true)
    }

    override fun applyFilter(batchCode: String, clear: Boolean, search: String?) {
        // The view check comes first here, so a detached view starts no request.
        if (!isViewAttached()) return

        mvpView?.showLoading()
        setLoading(true)

        if (clear) {
            resetPagination()
        }

        // A null or empty search is sent as null rather than as an empty string.
        compositeDisposable.add(dataManager.getBatchStudents(dataManager.getAccessToken(), batchCode, AppConstants.YesNo.YES.value, AppConstants.BatchFilter.CURRENT.value,
                pageSize, pageOffset, if (TextUtils.isEmpty(search)) null else search)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onStudentListLoaded(clear, it)
                }, {
                    onStudentListError(it)
                }))
    }

    /**
     * Requests only students with the "submitted" status at the current offset; pass clear as true
     * to start again from offset 0.
     */
    override fun loadSubmittedStudents(hwId: Int, clear: Boolean, search: String?) {
        if (clear) {
            resetPagination()
        }
        setLoading(true)
        mvpView.showLoading()

        compositeDisposable.add(dataManager.getHomeworkStudents(dataManager.getAccessToken(), hwId, pageSize, pageOffset, if (TextUtils.isEmpty(search)) null else search, "submitted")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onStudentsLoaded(clear, it)
                }, {
                    onStudentsError(hwId, search, clear, it)
                }))
    }

    private fun onStudentsLoaded(clear: Boolean, response: AssignmentStudentModel) {
        if (!isViewAttached()) return

        setLoading(false)
        // A response without a students list leaves the offset and the more-pages flag unchanged
        // and only hides the loading indicator.
        if (response.data?.students != null) {
            // A short page ends paging. With pageSize 20, a page of 20 moves the offset from 0 to
            // 20 and keeps morePages true; a following page of 7 sets morePages to false and
            // leaves the offset at 20.
            if (response.data?.students!!.size < pageSize) {
                setMorePages(false)
            } else {
                setMorePages(true)
                pageOffset += pageSize
            }

            mvpView.hideLoading()
            mvpView.showHomeworkDetails(clear, response.data)
        } else {
            mvpView.hideLoading()
        }
    }

    private fun onStudentsError(hwId: Int, query: String?, clear: Boolean, throwable: Throwable) {
        if (!isViewAttached()) return

        mvpView.hideLoading()
        // Passes the error_loading string resource to the view before the general error handling.
        mvpView.onPermissionStatusChanged(R.string.error_loading)

        // The Bundle carries the homework id, search text and clear flag under fixed keys, and the
        // tag "API_HW_STUDENTS" names the call. A throwable that is not a RetrofitException is
        // passed as null.
        val extras = Bundle()
        extras.putInt("PARAM_HW_ID", hwId)
        extras.putString("PARAM_HW__STUDENT_SEARCH", query)
        extras.putBoolean("PARAM_STUDENT_CLEAR", clear)
        handleError(if (throwable is RetrofitException) throwable else null, extras, "API_HW_STUDENTS")
    }

    /**
     * The request body comes from buildApproveParams, and on success the view is told through
     * showApproveDone.
     */
    override fun approveStudents(hwId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSMS: Int) {
        mvpView.showLoading()

        compositeDisposable.add(dataManager.approveHomeworkStudents(dataManager.getAccessToken(), hwId, buildApproveParams(selectedItems, unselectedItems, isAllSelected, sendSMS))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onApproveSuccess(it)
                }, {
                    onApproveError(hwId, selectedItems, unselectedItems, isAllSelected, it)
                }))
    }

    private fun onApproveSuccess(response: BaseResponseModel) {
        if (!isViewAttached()) return

        mvpView.hideLoading()
        mvpView.showApproveDone()
    }

    private fun onApproveError(hwId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, throwable: Throwable) {
        if (!isViewAttached()) return

        mvpView.hideLoading()
        // Follows the same pattern as onStudentsError, here with the selected and unselected id
        // lists and the select-all flag under the "API_BULK_APPROVE" tag; sendSMS is not put in
        // the Bundle.
        val extras = Bundle()
        extras.putInt("PARAM_HW_ID", hwId)
        extras.putIntegerArrayList("PARAM_SELECTED_STU", selectedItems)
        extras.putIntegerArrayList("PARAM_UNSELECTED_STU", unselectedItems)
        extras.putBoolean("PARAM_ALL_SELECT", isAllSelected)
        handleError(if (throwable is RetrofitException) throwable else null, extras, "API_BULK_APPROVE")
    }

    private fun onStudentListLoaded(clear: Boolean, studentsListModel: StudentListModel) {
        if (!isViewAttached()) return

        mvpView.hideLoading()
        setLoading(false)
        // Same full-page rule as onStudentsLoaded: only a page of at least pageSize advances the
        // offset.
        if (studentsListModel.studentsList.students.size < pageSize) {
            setMorePages(false)
        } else {
            setMorePages(true)
            pageOffset += pageSize
        }
        mvpView.showStudentList(clear, studentsListModel.studentsList.students)
    }

    private fun onStudentListError(throwable: Throwable) {
        if (!isViewAttached()) return

        mvpView.hideLoading()
    }

    /**
     * Builds the request body. For example, selected [3, 5], unselected [], isAllSelected true and
     * sendSMS 1 give
     * {"selectedStudents":[3,5],"unselectedStudents":[],"isAllSelected":true,"sendSMS":1}, with
     * ids kept in the order of the input lists.
     */
    private fun buildApproveParams(selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSMS: Int): JsonObject {
        val jsonObject = JsonObject()
        val selectedArray = JsonArray()
        selectedItems.forEach {
            selectedArray.add(it)
        }
        val unselectedArray = JsonArray()
        unselectedItems.forEach {
            unselectedArray.add(it)
        }
        jsonObject.add("selectedStudents", selectedArray)
        jsonObject.add("unselectedStudents", unselectedArray)
        jsonObject.addProperty("isAllSelected", isAllSelected)
        jsonObject.addProperty("sendSMS", sendSMS)
        return jsonObject
    }


}
