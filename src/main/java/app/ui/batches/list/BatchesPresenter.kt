/*
 * Loads the batch listing for the stored access token off the main thread and hands it to
 * BatchesView, with showLoading and hideLoading around the request. Failures go to handleError
 * tagged API_BATCHES, and handleRetry reruns fetchBatches only for that tag.
 */
package app.ui.batches.list

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchesPresenter<V : BatchesView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchesMvpPresenter<V> {

    // The tutor's batches that are not archived, newest first; a failure is shown with a retry
    override fun fetchBatches() {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getBatchesListing(dataManager.accessToken, 50, 0, null, null, null, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A result that arrives after the view has detached is dropped, so neither the
                // loader nor the list is touched.
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // A missing data or list becomes an empty list, so showBatches never receives
                // null.
                mvpView.showBatches(it.data?.list ?: arrayListOf())
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                handleError(it as? RetrofitException, null, API_BATCHES)
            }))
    }

    override fun handleRetry(bundle: Bundle?, tag: String?) {
        if (tag == API_BATCHES) fetchBatches()
    }

    companion object {
        private const val API_BATCHES = "API_BATCHES"
    }
}
