/*
 * Loads a batch's detail, its tab order settings and the status of one YouTube-keyed resource for
 * a BatchResourcesView, and answers whether the resources feature is on from stored organization
 * JSON. Each fetch shows loading, runs the data manager call on the io scheduler, delivers on the
 * ui scheduler and adds the subscription to the shared CompositeDisposable. Results go to private
 * success handlers that hide loading and pass non-null data to the view. Failures go to error
 * handlers that pack the request arguments into a Bundle under a per-API tag and call handleError.
 * handleRetry reads that same tag and Bundle back to re-issue the matching fetch.
 */
package app.batch.resources

import android.os.Bundle

import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.Gson
import co.classplus.app.ui.base.BasePresenter

import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import app.ui.common.utils.ViewUtils

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class BatchResourcesPresenter<V: BatchResourcesView> @Inject constructor(
        dataManager: AppDataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchResourcesMvpPresenter<V> {

    /**
     * Tags name which request failed, and the PARAM keys name the Bundle entries holding its
     * arguments; the error handlers and handleRetry must use the same pairs for a retry to find
     * its inputs.
     */
    companion object {
        private const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        private const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
        private const val API_TAB_SETTINGS = "API_TAB_SETTINGS"
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        private const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
    }

    /**
     * Copies the requested video id onto the response before showing it, so the view gets the
     * status together with the id it was asked for; a null response only hides loading.
     */
    private fun onResourceStatusSuccess(youtubeKey: String, response: ResourceStatusResponseModel?) {
        getMvpView().hideLoading()
        if (response != null) {
            response.youtubeKey = youtubeKey
            getMvpView()!!.showResourceStatus(response)
        }
    }

    private fun onResourceStatusError(batchCode: String, youtubeKey: String, throwable: Throwable?) {
        getMvpView().hideLoading()
        // Errors that are not a RetrofitException become null here, and handleError then receives
        // null.
        val retrofitException = throwable as? RetrofitException
        val params = Bundle()
        params.putString(PARAM_BATCH_CODE, batchCode)
        params.putString(PARAM_YOUTUBE_KEY, youtubeKey)
        handleError(retrofitException, params, API_RESOURCE_STATUS)
    }

    /**
     * Returns early once the view has detached, so no view calls run after it is gone; otherwise
     * it shows the batch only when the response carries non-null data.
     */
    private fun onBatchDetailSuccess(response: BatchDetailResponseModel<BatchList>?) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        if (response!!.getData() != null) {
            val batchDetail = response.getData() as BatchList?
            if (batchDetail != null) getMvpView()!!.showBatchDetail(batchDetail)
        }
    }

    /**
     * The batch code is stored so handleRetry can call fetchBatchDetail again with it.
     */
    private fun onBatchDetailError(batchCode: String, throwable: Throwable?) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        val params = Bundle()
        params.putString(PARAM_BATCH_CODE, batchCode)
        handleError(throwable as? RetrofitException, params, API_BATCH_DETAIL)
    }

    private fun onTabSettingsSuccess(response: BatchTabsOrderSettings?) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        if (response != null) getMvpView()!!.showTabSettings(response)
    }

    private fun onTabSettingsError(batchCode: String, throwable: Throwable?) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        val params = Bundle()
        params.putString(PARAM_BATCH_CODE, batchCode)
        handleError(throwable as? RetrofitException, params, API_TAB_SETTINGS)
    }

    /**
     * A stored user id of -1 is sent as null, so an id of 42 is passed through as 42 while -1
     * leaves the user out of the request.
     */
    override fun fetchBatchDetail(batchCode: String) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
                getDataManager().getBatchOverview(getDataManager().getAccessToken(), batchCode,
                        if (getDataManager().getCurrentUserId() == -1) null else getDataManager().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        { response: BatchDetailResponseModel<BatchList>? -> onBatchDetailSuccess(response) },
                        { error: Throwable? -> onBatchDetailError(batchCode, error) }
                )
        )
    }

    /**
     * Parses the stored organization JSON with Gson on every call; a null parse result gives
     * false, otherwise the answer is what ViewUtils.hasValue returns for the resources flag.
     */
    override fun isResourcesFeatureEnabled(): Boolean {
        val org = Gson().fromJson(getDataManager().getOrgDetailsJson(), OrganizationDetails::class.java)
        return org != null && ViewUtils.hasValue(org.getIsResourcesFeature())
    }

    /**
     * The video id is captured in both callbacks, so success can stamp it on the response and
     * failure can store it for a retry.
     */
    override fun fetchResourceStatus(youtubeVideoId: String, batchCode: String) {
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().getVideoStatus(getDataManager().getAccessToken(), youtubeVideoId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response: ResourceStatusResponseModel? -> onResourceStatusSuccess(youtubeVideoId, response) },
                        { error: Throwable? -> onResourceStatusError(batchCode, youtubeVideoId, error) }))
    }

    override fun fetchTabSettings(batchCode: String) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
                getDataManager().getBatchTabsOrder(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        { response: BatchTabsOrderSettings? -> onTabSettingsSuccess(response) },
                        { error: Throwable? -> onTabSettingsError(batchCode, error) }
                )
        )
    }

    /**
     * Checks the tag against each API constant in turn; a null or unknown tag matches none and
     * nothing is re-fetched.
     */
    override fun handleRetry(params: Bundle?, tag: String?) {
        if (tag.equals(API_TAB_SETTINGS)) {
            // Null params or a missing batch code give null here, so no retry is made.
            val batchCode = if (params != null) params.getString(PARAM_BATCH_CODE) else null
            if (batchCode != null) fetchTabSettings(batchCode)
        }
        if (tag.equals(API_BATCH_DETAIL)) {
            if (params != null && params.containsKey(PARAM_BATCH_CODE)) {
                val batchCode = params.getString(PARAM_BATCH_CODE)
                if (batchCode != null) fetchBatchDetail(batchCode)
            }
        }
        if (tag.equals(API_RESOURCE_STATUS)) {
            var batchCode: String? = null
            var videoId: String? = null
            if (params != null) {
                // Both keys must be present; if either is missing, both values stay null and the
                // resource status fetch is skipped.
                if (params.containsKey(PARAM_BATCH_CODE) && params.containsKey(PARAM_YOUTUBE_KEY)) {
                    batchCode = params.getString(PARAM_BATCH_CODE)
                    videoId = params.getString(PARAM_YOUTUBE_KEY)
                }
            }
            if (batchCode != null && videoId != null) fetchResourceStatus(videoId, batchCode)
        }
    }
}
