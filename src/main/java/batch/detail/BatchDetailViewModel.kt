/*
 * Loads a batch's detail, its tab order, a resource's status and a survey hash for a screen, each
 * through the same steps. A fetch method checks its input, posts loading to its own LiveData, runs
 * the data manager's Rx call on the io scheduler, and delivers on the ui scheduler as success or
 * error. On failure, the error goes to the session helper with a bundle of the request's inputs
 * and a tag, and handleApiResult can turn such a bundle and tag back into the same fetch. The
 * remaining overrides forward organisation, user and permission queries to that helper, and every
 * subscription is added to one CompositeDisposable.
 */
package batch.detail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.AppConstants
import app.attestation.DeeplinkHandler
import app.data.repository.AppDataManager
import app.ui.login.ApiError
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import rebus.permissionutils.PermissionEnum as Permission
import app.attestation.rx.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.common.SurveyMonkey.SurveyMonkeyHash
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.infty.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchDetailViewModel @Inject constructor(
    private val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: SessionViewModel
) : ViewModel(), ApiResponseHandler {

    /**
     * Each LiveData moves from loading to success or error and is exposed read-only through its
     * matching getter.
     */
    private val batchDetail = MutableLiveData<Resource<BatchList?>>()
    private val resourceStatus = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    private val tabsOrderSettings = MutableLiveData<Resource<BatchTabsOrderSettings>>()
    private val surveyHash = MutableLiveData<Resource<String>>()

    /**
     * Registering in init makes this instance the helper's response handler from construction
     * onward, before any fetch can fail.
     */
    init {
        base.setResponseHandlerListener(this)
    }

    fun fetchBatchDetail(code: String?) {
        // A null or empty code fails at once with no network call, and the error Resource carries
        // no ApiError.
        if (code.isNullOrEmpty()) {
            batchDetail.value = Resource.error(null)
            return
        }
        // Loading is posted before subscribing, so observers see it before any result arrives on
        // the ui scheduler.
        batchDetail.value = Resource.loading(null)
        compositeDisposable.add(
            dataManager
                .getBatchOverviewByCode(dataManager.accessToken, code)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onBatchDetailResponse(it)
                }, {
                    // The code travels with the error so that handleApiResult can repeat the same
                    // request.
                    onBatchDetailError(code, it)
                })
        )
    }

    fun isResourcesEnabled(): Boolean {
        // Gives false when no saved organisation details exist; otherwise true only when their
        // resources flag equals the YES value.
        return getSavedOrgDetails()?.let {
            getSavedOrgDetails()?.isResourcesFeature == AppConstants.YesNo.YES.value
        } ?: false
    }

    fun fetchResourceStatus(key: String?, code: String?) {
        if (key.isNullOrEmpty() || code.isNullOrEmpty()) {
            // Unlike the other fetches, invalid input here yields an ApiError built from the
            // invalid-link string resource, so the error carries that message.
            resourceStatus.value =
                Resource.error(ApiError(RetrofitException.unexpectedError(Error(ClassplusApplication.appContext.getString(R.string.invalid_link_message)))))
            return
        }
        resourceStatus.value = Resource.loading(null)
        compositeDisposable.add(dataManager.getVideoStatus(dataManager.accessToken, key, code)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onResourceStatusResponse(key, it)
            }, {
                onResourceStatusError(code, key, it)
            })
        )
    }

    fun getBatchDetail(): LiveData<Resource<BatchList?>> {
        return batchDetail
    }

    fun getDataManager(): AppDataManager {
        return dataManager
    }

    fun getTabsOrderSettings(): LiveData<Resource<BatchTabsOrderSettings>> = tabsOrderSettings

    fun getSurveyHash(): LiveData<Resource<String>> = surveyHash

    fun fetchSurveyHash(code: String?) {
        if (code.isNullOrEmpty()) {
            surveyHash.value = Resource.error(null)
            return
        }
        surveyHash.value = Resource.loading(null)
        // The org code is taken from getOrgDetails and is passed on as null when no details are
        // saved.
        compositeDisposable.add(
            dataManager
                .getSurveyMonkeyHash(
                    dataManager.accessToken,
                    getOrgDetails()?.orgCode,
                    "BATCH",
                    code
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onSurveyHashResponse(it)
                }, {
                    onSurveyHashError(it)
                })
        )
    }

    fun getResourceStatus(): LiveData<Resource<ResourceStatusResponseModel>> = resourceStatus

    fun isCurrentUserId(authorId: Int?): Boolean {
        // A null author id gives false; otherwise the result is true only when the id equals the
        // data manager's current user id.
        return authorId != null && authorId == dataManager.currentUserId && authorId == dataManager.currentUserId
    }

    fun fetchTabsOrder(batchCode: String?) {
        if (batchCode.isNullOrEmpty()) {
            tabsOrderSettings.value = Resource.error(null)
            return
        }
        tabsOrderSettings.value = Resource.loading(null)
        compositeDisposable.add(dataManager
            .getBatchTabsOrder(dataManager.accessToken, batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onTabsOrderResponse(it)
            }, {
                onTabsOrderError(batchCode, it)
            })
        )
    }

    /**
     * Tab order errors reuse the batch detail tag, so handleApiResult tells them apart by the
     * BATCH_TABS key, not by the tag.
     */
    private fun onTabsOrderError(batchTabs: String?, error: Throwable) {
        handleApiError(error as? RetrofitException, Bundle().apply {
            putString("BATCH_TABS", batchTabs)
        }, API_BATCH_DETAIL)
        tabsOrderSettings.value = Resource.error(ApiError(error as? RetrofitException))
    }

    private fun onTabsOrderResponse(response: BatchTabsOrderSettings) {
        tabsOrderSettings.value = Resource.success(response)
    }

    private fun onResourceStatusError(batchCode: String?, videoKey: String?, error: Throwable) {
        handleApiError(error as? RetrofitException, Bundle().apply {
            putString("EXTRA_BATCH_CODE", batchCode)
            putString("EXTRA_YOUTUBE_KEY", videoKey)
        }, API_RESOURCE_STATUS)
        resourceStatus.value = Resource.error(ApiError(error as? RetrofitException))
    }

    private fun onResourceStatusResponse(
        videoKey: String?,
        response: ResourceStatusResponseModel
    ) {
        // The requested key is written into the response before it is published, so observers
        // receive the key together with the status.
        response.youtubeKey = videoKey
        resourceStatus.value = Resource.success(response)
    }

    private fun onBatchDetailError(code: String?, error: Throwable) {
        handleApiError(error as? RetrofitException, Bundle().apply {
            putString("EXTRA_BATCH_CODE", code)
        }, API_BATCH_DETAIL)
        batchDetail.value = Resource.error(ApiError(error as? RetrofitException))
    }

    private fun onBatchDetailResponse(response: BatchDetailResponseModel<BatchList>) {
        // A response with null data counts as a failure, so observers never get success with a
        // null batch.
        if (response.data != null)
            batchDetail.value = Resource.success(response.data)
        else
            batchDetail.value = Resource.error(null)
    }

    private fun onSurveyHashError(e: Throwable) {
        // No bundle is passed here, so handleApiResult has nothing to repeat for a failed survey
        // hash request.
        handleApiError(e as? RetrofitException, null, API_BATCH_DETAIL)
        surveyHash.value = Resource.error(ApiError(e as? RetrofitException))
    }


    private fun onSurveyHashResponse(surveyMonkeyHash: SurveyMonkeyHash) {
        // When data is null the method returns early, and surveyHash stays at loading.
        if (surveyMonkeyHash.data == null)
            return

        try {
            // A positive type carries a deeplink that is opened at most once; type 0 carries a survey hash
            if (ClassplusApplication.appContext != null && surveyMonkeyHash.data.type > 0) {

                // The pending flag is cleared before the hash check, so only the first
                // positive-type response after the flag is set can open a deeplink.
                if (!ClassplusApplication.deeplinkPending)
                    return

                ClassplusApplication.deeplinkPending = false
                // For type 1, a deeplink hash equal to the one read with getDeeplinkHash(2) is
                // skipped; other positive types open even when the hash repeats.
                if (surveyMonkeyHash.data.type == 1 && dataManager.getDeeplinkHash(2) == surveyMonkeyHash.data.deeplinkHash)
                    return

                // The hash is stored before the deeplink is opened, so a later type 1 response
                // with the same hash returns at the check above.
                dataManager.setDeeplinkHash(surveyMonkeyHash.data.deeplinkHash, 2)

                DeeplinkHandler.handleDeeplink(ClassplusApplication.appContext, surveyMonkeyHash.data.deeplink, dataManager.userType)
            } else if (surveyMonkeyHash.data.type == 0) {

                // Only type 0 publishes success; negative types leave surveyHash at loading.
                surveyHash.value = Resource.success(surveyMonkeyHash.data.surveyHash)

            }
        } catch (e: java.lang.Exception) {
            // Any exception in these branches is only printed, and surveyHash keeps its last
            // value.
            e.printStackTrace()
        }
    }

    fun buildTimings(days: ArrayList<Day>) : ArrayList<Timing> {
        val timings = arrayListOf<Timing>()
        // With no day selected the list stays empty. Otherwise it holds one Timing per selected
        // day, in list order; for example, days 1 and 3 selected out of seven give two Timings.
        if (Day.getSelectedDaysCount(days) > 0) {
            for (day in days) {
                if (day.isSelected)
                    timings.add(Timing(day.dayNumber, day.dayStartTime, day.dayEndTime))
            }
        }
        return timings
    }

    override fun handleApiResult(bundle: Bundle?, tag: String?) {
        // The branches are independent, so a bundle holding both batch keys under this tag would
        // repeat both fetches.
        if (API_BATCH_DETAIL == tag && bundle != null && bundle.containsKey("EXTRA_BATCH_CODE")) {
            fetchBatchDetail(bundle.getString("EXTRA_BATCH_CODE"))
        }
        if (API_BATCH_DETAIL == tag && bundle != null && bundle.containsKey("BATCH_TABS")) {
            fetchTabsOrder(bundle.getString("BATCH_TABS"))
        }
        if (API_RESOURCE_STATUS == tag && bundle != null) {
            var batchCode: String? = null
            var key: String? = null
            if (bundle.containsKey("EXTRA_BATCH_CODE") && bundle.containsKey(
                    "EXTRA_YOUTUBE_KEY"
                )
            ) {
                batchCode = bundle.getString("EXTRA_BATCH_CODE")
                key = bundle.getString("EXTRA_YOUTUBE_KEY")
            }
            // Both keys must be present and non-null; otherwise no resource status request is
            // repeated.
            if (batchCode == null || key == null)
                return
            // The key is passed first and the batch code second, matching the order in
            // fetchResourceStatus's signature.
            fetchResourceStatus(key, batchCode)
        }
    }

    override fun getOrgDetails(): OrganizationDetails? {
        // This forwards to base.getSavedOrganizationDetails, and fetchSurveyHash reads its org
        // code from here.
        return base.getSavedOrganizationDetails()
    }

    override fun getUserBase(): UserBaseModel? {
        return base.getCurrentUser()
    }

    override fun getSavedOrgDetails(): OrganizationDetails? {
        // This forwards to base.getOrganizationDetails, and isResourcesEnabled reads its flag from
        // here.
        return base.getOrganizationDetails()
    }

    override fun isSessionActive(): Boolean {
        return base.isPremium()
    }

    override fun checkPermissions(vararg permissions: String): Array<Permission> {
        return base.getPermissionEnums2(*permissions)
    }

    override fun hasOrgAccess(): Boolean {
        return base.isTutor()
    }

    override fun handleApiError(error: RetrofitException?, bundle: Bundle?, api: String?) {
        // Every error path with a RetrofitException calls this before setting its LiveData, so the
        // helper handles the error first.
        base.handleError(error, bundle, api)
    }

    /**
     * A null code is checked as the empty string.
     */
    fun isBatchCodeValid(code: String?) = base.hasSetting(code ?: "")

    companion object {
        // These tags travel with the error bundles and select the branch taken in handleApiResult.
        private const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        private const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
    }
}
