/*
 * Fetches a batch's class timings for one day and deletes single classes, moving a BatchTimingView
 * between loading, list, empty and progress states. Each request runs on the io scheduler,
 * delivers on the ui scheduler and joins the shared CompositeDisposable, and its callbacks return
 * early once the view is detached. On failure the call's arguments go into a tagged Bundle, and
 * handleRetry reads the same keys back to replay that call.
 */
package app.batch.timetable

import android.os.Bundle
import app.attestation.AppConstants
import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import app.ui.common.utils.ViewUtils
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchTimingPresenter<V : BatchTimingView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TimingsPresenter<V> {

    /**
     * Replaced, not cleared, by each non-empty response, so a list obtained earlier from
     * getTimings keeps the old data; an empty or failed load leaves the previous list here.
     */
    private var timings = ArrayList<Timing>()

    override fun loadTimings(selectedDay: Int, batchId: Int) {
        // Returns before any view call, so ids rejected by ViewUtils.isInvalidId start no request
        // and no spinner.
        if (ViewUtils.isInvalidId(selectedDay) || ViewUtils.isInvalidId(batchId))
            return

        mvpView.showLoading()
        compositeDisposable.add(dataManager
            .getBatchClassDay(dataManager.getAccessToken(), batchId, selectedDay)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onTimingsResponse(it)
            }, {
                onTimingsError(selectedDay, batchId, it)
            })
        )
    }

    private fun onTimingsError(selectedDay: Int, batchId: Int, error: Throwable) {
        if (!isViewAttached)
            return

        // A non-Retrofit error reaches handleError as null through the safe cast.
        mvpView.showEmptyTimings()
        val bundle = Bundle()
        // These keys must match the ones handleRetry reads.
        bundle.putInt("PARAM_DAY", selectedDay)
        bundle.putInt("PARAM_BATCH_ID", batchId)

        handleError(error as? RetrofitException, bundle, API_FETCH_CLASS_TIMING)
        mvpView.hideLoading()
    }

    private fun onTimingsResponse(response: BatchTimingModel) {
        if (!isViewAttached)
            return

        // A null data, null list or zero-size list all lead to the empty state.
        if (response.data != null && response.data.timings != null && response.data.timings.size != 0) {
            timings = response.data.timings ?: ArrayList()
            mvpView.showTimingList()
        } else
            mvpView.showEmptyTimings()
        mvpView.hideLoading()
        mvpView.hideRefreshing()
    }

    override fun hasPermission(batchOwnerId: Int): Boolean {
        // Only the user whose id equals batchOwnerId has permission.
        return batchOwnerId == dataManager.getCurrentUserId()
    }

    override fun handleRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_FETCH_CLASS_TIMING -> {
                // A null bundle yields AppConstants.YesNo.INVALID.value and a missing key yields
                // -1; either value then goes through the id check in loadTimings.
                loadTimings(
                    bundle?.getInt("PARAM_DAY", -1) ?: AppConstants.YesNo.INVALID.value,
                    bundle?.getInt("PARAM_BATCH_ID", -1) ?: AppConstants.YesNo.INVALID.value
                )
            }
            API_DELETE_CLASS -> {
                // Reads the class id under the key that onDeleteClassError stored it with.
                deleteTiming(
                    bundle?.getInt("PARAM_CLASS_ID", -1) ?: AppConstants.YesNo.INVALID.value
                )
            }
        }
    }

    override fun getTimings() = timings

    override fun deleteTiming(classId: Int) {
        mvpView.showProgressDialog()
        compositeDisposable.add(dataManager.deleteBatchClass(dataManager.getAccessToken(), classId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onDeleteClassResponse(it)
            }, {
                onDeleteClassError(classId, it)
            })
        )
    }

    private fun onDeleteClassError(classId: Int, error: Throwable) {
        if (!isViewAttached)
            return

        val bundle = Bundle()
        bundle.putInt("PARAM_CLASS_ID", classId)
        handleError(error as? RetrofitException, bundle, API_DELETE_CLASS)
        mvpView.hideProgressDialog()
    }

    /**
     * The response body is not inspected; any success counts as a deletion.
     */
    private fun onDeleteClassResponse(response: BaseResponseModel) {
        if (!isViewAttached)
            return

        mvpView.hideProgressDialog()
        mvpView.onClassDeleted()
        mvpView.hideRefreshing()
    }

    companion object {
        /**
         * Tags that pair a failed call with its retry branch in handleRetry.
         */
        private const val API_DELETE_CLASS = "DELETE_CLASS_API"
        private const val API_FETCH_CLASS_TIMING = "FETCH_CLASS_TIMING"
    }
}
