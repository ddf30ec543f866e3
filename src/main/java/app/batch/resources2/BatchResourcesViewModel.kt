/*
 * Backs a screen that lists, searches, renames, hides and deletes the files and folders of one
 * batch, or of the free-resource library when the user is a co-owner. Public methods post a
 * loading state to a LiveData, start a network call on the io scheduler, and hand the reply to a
 * companion-object callback on the ui scheduler. That callback posts success or error and updates
 * shared paging state. On failure, the callback passes a Bundle of the call's arguments and a
 * string tag to SessionViewModel. It can later call retryFailedApi with that tag to repeat the
 * call. All subscriptions share one CompositeDisposable, which is cleared in onCleared.
 */
package app.batch.resources2

import rebus.permissionutils.PermissionEnum as Permission
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.ResourceRenameModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.appWelronix.data.AppSharingData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.data.repository.AppDataManager
import app.ui.login.ApiError
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import app.ui.common.utils.ViewUtils
import app.attestation.AppConstants
import app.attestation.CommonUtils
import app.attestation.StringUtils
import app.model.event.BatchCodeHolder
import app.attestation.rx.SchedulerProvider
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also implements ApiResponseHandler, so SessionViewModel can ask it for user and role data and
 * call back into retryFailedApi. Most of those overrides only forward to `base`.
 */
class BatchResourcesViewModel @Inject constructor(val dataManager: AppDataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base : SessionViewModel, private val application: Application) : ViewModel(), ApiResponseHandler {

    var selectedPosition = 0
    var batch: BatchBaseModel? = null
    var helpVideo: HelpVideoData? = null
    var coownerSettings : BatchCoownerSettings? = null
    var coowner = false
    /**
     * Paging state. pageSize is the limit and pageOffset the offset sent in every list query. The
     * load callbacks move pageOffset forward by pageSize only when a full page comes back. Call
     * reset() before loading a new folder, tag set or search from the start.
     */
    var pageSize = 20
    var pageOffset = 0
    var loading = false
    /**
     * Set by the load callbacks: true when the last page was full, so another page may exist.
     */
    var hasMore = false
    var shareabilityDialogData: AppSharingData? = null
    /**
     * Folder whose contents the three fetch methods request; the retry path reads it again from
     * this field rather than from the error Bundle.
     */
    var parentFolderId = 0
    var readOnly = false
    /**
     * Tag list for the filter. Only entries with isSelected set are sent, as a comma-separated id
     * string built by buildSelectedTagsString.
     */
    var tags = ArrayList<NameId>()
    var searchActive = false
    var search: String? = null
    var sortBy: String? = null
    /**
     * Receives raw search text. subscribeToSearch debounces it, so only text that stays unchanged
     * for 750 ms reaches `search`.
     */
    val publisher by lazy { PublishSubject.create<String>() }

    /**
     * Emits true after a debounced search has been stored in `search`; the observer is expected to
     * refetch.
     */
    private val searchTrigger = MutableLiveData<Boolean>()
    private val renameResult = MutableLiveData<Resource<ResourceRenameModel>>()
    private val tagsResult = MutableLiveData<Resource<ArrayList<NameId>>>()
    private val activeInactiveResult = MutableLiveData<Resource<Boolean>>()
    private val deleteResult = MutableLiveData<Resource<Boolean>>()
    private val freeResourcesResult = MutableLiveData<Resource<FreeResourceV2ApiModel>>()
    /**
     * Result of deleteResource; exposed through getDeleteResourceLiveData, not through the
     * folder-delete LiveData.
     */
    private val batchResourcesResult = MutableLiveData<Resource<BaseResponseModel>>()

    init {
        // receive retry callbacks for failed API calls, then start the observers
        base.setResponseHandlerListener(this)
        subscribeToSearch()
        loadHelpVideo()
        subscribeToBatchChanges()
    }

    fun getDeleteResourceLiveData(): LiveData<Resource<BaseResponseModel>> {
        return batchResourcesResult
    }

    fun getDeleteFolderLiveData(): LiveData<Resource<Boolean>> {
        return deleteResult
    }

    fun getActiveInactiveLiveData(): LiveData<Resource<Boolean>> {
        return activeInactiveResult
    }

    fun getSearchLiveData(): LiveData<Boolean> {
        return searchTrigger
    }

    fun getResourcesLiveData(): LiveData<Resource<FreeResourceV2ApiModel>> {
        return freeResourcesResult
    }

    fun getTagsLiveData(): LiveData<Resource<ArrayList<NameId>>> {
        return tagsResult
    }

    fun getRenameLiveData(): LiveData<Resource<ResourceRenameModel>> {
        return renameResult
    }

    fun isLoggedInUser(userId: Int): Boolean {
        return dataManager.getUserId() == userId
    }


    /**
     * Runs only for co-owners; otherwise it returns without posting anything, so an observer
     * waiting on this LiveData gets no state. The request is paged with the current pageSize and
     * pageOffset. A reply goes to onFreeResourcesLoaded, which may advance pageOffset for the next
     * call.
     */
    fun fetchFreeResources() {
        if (coowner) {
            freeResourcesResult.postValue(Resource.loading())
            compositeDisposable.add(dataManager.createVideoFolder(dataManager.accessToken, parentFolderId, createResourcesQuery(buildSelectedTagsString(), pageSize, pageOffset, sortBy, search, -1))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onFreeResourcesLoaded(this, it) }, { onFreeResourcesError(this, it) }))
        }
    }

    /**
     * Same query as fetchBatchResources, but sent to the student endpoint with the current batch
     * code. Its callback also stores shareabilityDialogData.
     */
    fun fetchStudentResources() {
        freeResourcesResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addStudentResource(dataManager.accessToken,
                batch?.batchCode,
                parentFolderId,
                createResourcesQuery(buildSelectedTagsString(), pageSize, pageOffset, sortBy, search, -1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onStudentResourcesLoaded(this, it) }, { onStudentResourcesError(this, it) }))
    }

    /**
     * Loads one page of the batch's resources under parentFolderId into freeResourcesResult. This
     * LiveData is shared with the free and student fetches, so an observer cannot tell which of
     * the three produced a value.
     */
    fun fetchBatchResources() {
        freeResourcesResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.createResourceV2(dataManager.accessToken, batch?.batchCode, parentFolderId, createResourcesQuery(buildSelectedTagsString(), pageSize, pageOffset, sortBy, search, -1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBatchResourcesLoaded(this, it) }, { onBatchResourcesError(this, it) }))
    }

    /**
     * Co-owners delete through the video endpoint, whose body is {"videosIdColl":[id]}. Everyone
     * else deletes the item by batch code and id. Both paths report to batchResourcesResult.
     */
    fun deleteResource(id: Int) {
        batchResourcesResult.postValue(Resource.loading())
        val call = if (coowner) dataManager.deleteVideos(dataManager.accessToken, createVideosIdBody(id))
        else dataManager.deleteBatchResource(dataManager.accessToken, batch?.batchCode, id)
        compositeDisposable.add(call
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onDeleteResourcesSuccess(this, it) }, { onDeleteResourcesError(this, id, it) }))
    }

    /**
     * isVideo picks the endpoint; both endpoints take the same {"folderIdColl":[folderId]} body.
     * isVideo is also saved for a retry, so the retry hits the same endpoint.
     */
    fun deleteFolder(folderId: Int, isVideo: Boolean) {
        deleteResult.postValue(Resource.loading())
        val call = if (isVideo) {
            dataManager.deleteVideoFolders(dataManager.accessToken, createFolderIdsBody(folderId))
        } else {
            dataManager.deleteFolders(dataManager.accessToken, createFolderIdsBody(folderId))
        }
            compositeDisposable.add(call.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ onDeleteFolderSuccess(this, it) }, { onDeleteFolderFailure(this, folderId,isVideo,it) }))
    }

    /**
     * Batch-scoped folder delete. It shares deleteResult with deleteFolder but has its own retry
     * tag, API_DELETE_BATCH_RESOURCE_FOLDER. An exception thrown while building the chain is only
     * printed, and the loading state already posted is left standing.
     */
    fun deleteBatchFolder(folderId: Int) {
        deleteResult.postValue(Resource.loading())
        try {
            compositeDisposable.add(dataManager.deleteResourcesBatch(dataManager.accessToken, batch?.batchCode, createFolderIdsBody(folderId))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onBatchResourceDeleted(this, it) }, { onDeleteFolderError(this, folderId,it) }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchTags() {
        tagsResult.postValue(Resource.loading())
        // Co-owners send null for the second argument; all other users send the YES constant. The
        // reply is merged into `tags` so that earlier selections survive.
        compositeDisposable.add(dataManager.getTags(dataManager.accessToken, if (coowner) null else AppConstants.YesNo.YES.value, batch?.batchCode, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onTagsLoaded(this, it) }, { onTagsError(this, it) }))
    }

    /**
     * Restores the paging fields to their start values (offset 0, size 20, no more pages, not
     * loading). It does not touch tags, search or sortBy.
     */
    fun reset() {
        pageOffset = 0
        pageSize = 20
        hasMore = false
        loading = false
    }

    /**
     * Debounce waits 750 ms of silence. For example, typing "ma", "mat" and "math" within 750 ms
     * yields a single "math". The result is observed on the main thread, where onSearchDebounced
     * stores it and fires searchTrigger.
     */
    fun subscribeToSearch() {
        compositeDisposable.add(publisher
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSearchDebounced(this, it) }, { it.printStackTrace() }))
    }

    /**
     * Builds {"folderIdColl":[folderId]}, the single-element array form the folder delete
     * endpoints take.
     */
    private fun createFolderIdsBody(folderId: Int): JsonObject? {
        return try {
            val jsonObject = JsonObject()
            val jsonArray = JsonArray()
            jsonArray.add(folderId)
            jsonObject.add("folderIdColl", jsonArray)
            jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Picks the first non-null help video whose type equals the ADD_BATCH_MATERIAL category. It
     * returns at the first match, so later matches are ignored. If none matches, helpVideo keeps
     * its previous value.
     */
    fun loadHelpVideo() {
        getHelpVideoList()?.forEach {
            if (it != null && it.type == AppConstants.HelpVideoCategory.ADD_BATCH_MATERIAL.value) {
                helpVideo = it
                return
            }
        }
    }


    /**
     * Renames through the video update endpoint with a {"title": …} body. position is passed
     * through to the result, so the UI can update that row without a reload.
     */
    fun renameFreeResource(id: Int, updatedName: String, position: Int) {
        renameResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.updateVideo(dataManager.accessToken, id, createTitleBody(updatedName))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onRenameFreeResourceSuccess(this, updatedName, position, it) }, { onRenameFreeResourceError(this, id, position, updatedName, it) }))
    }

    /**
     * Batch variant: same flow, but it uses the batch update endpoint with a {"name": …} body.
     * That endpoint is also used by updateActiveInactive.
     */
    fun renameBatchResource(id: Int, updatedName: String, position: Int) {
        renameResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.updateBatchResource(dataManager.accessToken, batch?.batchCode, id, createNameBody(updatedName))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onRenameBatchResourceSuccess(this, updatedName, position, it) }, { onRenameBatchResourceError(this, id, position, updatedName, it) }))
    }

    private fun createTitleBody(title: String): JsonObject {
        return JsonObject().apply {
            addProperty("title", title)
        }
    }

    private fun createNameBody(title: String): JsonObject {
        return JsonObject().apply {
            addProperty("name", title)
        }
    }

    /**
     * Replaces `tags` with the server list while keeping selections. Entries are keyed by id, so a
     * duplicate id keeps the last one. A tag selected before is marked selected again only if its
     * id is still present. The new list comes out in ascending id order, as SparseArray stores it.
     * Example: old [3 selected, 5], new [5, 3, 9] gives [3 selected, 5, 9]. A null input leaves
     * `tags` unchanged.
     */
    fun mergeTags(externalTags: ArrayList<NameId>?) {
        if (externalTags == null) return
        val tagsSparseArray = SparseArray<NameId>()
        externalTags.forEach { tagsSparseArray.put(it.id, it) }
        for (x in tags) {
            if (x.isSelected) {
                val internalTags = tagsSparseArray.get(x.id, null)
                internalTags?.let { it.setIsSelected(true) }
            }
        }
        val tagsArrayList = ArrayList<NameId>()
        for (x in 0 until tagsSparseArray.size()) {
            tagsSparseArray.valueAt(x)?.let { tagsArrayList.add(it) }
        }
        tags = tagsArrayList
    }

    /**
     * Writes NO for isHidden when the flag is true and YES when it is false. updateActiveInactive
     * passes its `active` value here.
     */
    private fun createHiddenBody(hidden: Boolean): JsonObject {
        return JsonObject().apply {
            addProperty("isHidden", if (hidden) AppConstants.YesNo.NO.value else AppConstants.YesNo.YES.value)
        }
    }

    /**
     * Returns null when there are no tags and "" when tags exist but none is selected. Otherwise
     * it returns selected ids in list order joined by commas; for example, ids 4 and 7 selected
     * gives "4,7".
     */
    fun buildSelectedTagsString(): String? {
        if (tags.isNotEmpty()) {
            val sbTags = StringBuilder()
            for (tag in tags) {
                if (tag.isSelected) {
                    if (sbTags.isEmpty()) {
                        sbTags.append(tag.id)
                    } else {
                        sbTags.run {
                            append(",")
                            append(tag.id)
                        }
                    }
                }
            }
            return sbTags.toString()
        }
        return null
    }


    /**
     * Common body for all three list fetches. "tags", "limit" and "offset" are always present;
     * Gson writes a null tags string as JSON null. sortBy and search are added only when
     * ViewUtils.isNonEmpty accepts them. studentId is added only when ViewUtils.isValidId accepts
     * it, and every caller here passes -1.
     */
    private fun createResourcesQuery(tags: String?, limit: Int, offset: Int, sortBy: String?, search: String?, studentId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("tags", tags)
            addProperty("limit", limit)
            addProperty("offset", offset)
            if (ViewUtils.isNonEmpty(sortBy)) {
                addProperty("sortBy", sortBy)
            }
            if (ViewUtils.isNonEmpty(search)) {
                addProperty("search", search)
            }
            if (ViewUtils.isValidId(studentId)) {
                addProperty("studentId", studentId)
            }
        }
    }

    /**
     * Builds {"videosIdColl":[videoId]} for the co-owner delete in deleteResource.
     */
    fun createVideosIdBody(videoId: Int): JsonObject {
        return JsonObject().apply {
            val jsonArray = JsonArray()
            jsonArray.add(videoId)
            add("videosIdColl", jsonArray)
        }
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getSavedOrganizationDetails()
    }

    override fun getUser(): UserBaseModel {
        return base.getCurrentUser()
    }

    override fun isFeatureEnabled(): Boolean {
        return base.isPremium()
    }

    override fun checkPermissions(vararg permissions: String): Array<out Permission> {
        return base.getPermissionEnums2(*permissions)
    }

    override fun isBatchAdmin(): Boolean {
        return base.isParent
    }

    override fun isTeacher(): Boolean {
        return base.isTutor
    }

    override fun isOffline(): Boolean {
        return base.isGuest
    }

    override fun isStudent(): Boolean {
        return base.isStudent
    }

    override fun handleApiError(error: RetrofitException?, params: Bundle?, apiTag: String?) {
        base.handleError(error, params, apiTag)
    }

    /**
     * Read by loadHelpVideo during init; a null list means no help video is chosen.
     */
    override fun getHelpVideoList(): ArrayList<HelpVideoData>? {
        return base.helpVideos2
    }

    /**
     * Called back by SessionViewModel with the Bundle and tag that an error callback passed to
     * handleApiError. The rename branches read the name with !!, so they require the Bundle that
     * the rename error callbacks build. The three list-fetch branches ignore the Bundle and re-run
     * with the current fields, including pageOffset. An unknown tag does nothing.
     */
    override fun retryFailedApi(params: Bundle?, apiEndPoint: String?) {
        if (params == null || apiEndPoint == null) return
        when (apiEndPoint) {
            "API_RENAME_FREE_RESOURCE" -> renameFreeResource(params.getInt("PARAM_VIDEO_ID"), params.getString("PARAM_RESOURCE_NAME")!!, params.getInt("PARAM_ITEM_POSITION"))
            "API_RENAME_BATCH_RESOURCE" -> renameBatchResource(params.getInt("PARAM_VIDEO_ID"), params.getString("PARAM_RESOURCE_NAME")!!, params.getInt("PARAM_ITEM_POSITION"))
            "GET_TAGS_API" -> fetchTags()
            "API_ACTIVE_INACTIVE" -> updateActiveInactive(params.getInt("PARAM_VIDEO_ID"), params.getBoolean("PARAM_ACTIVE_INACTIVE"))
            "API_DELETE_BATCH_RESOURCE_FOLDER" -> deleteBatchFolder(params.getInt("PARAM_FOLDER_ID"))
            "API_DELETE_FOLDER" -> deleteFolder(params.getInt("PARAM_FOLDER_ID"),params.getBoolean("PARAM_IS_VIDEO_RESOURCE"))
            "DELETE_RESOURCES_API" -> deleteResource(params.getInt("PARAM_VIDEO_ID"))
            "GET_FREE_RESOURCES_API" -> fetchFreeResources()
            "GET_BATCH_RESOURCES_API_FOR_STUDENT" -> fetchStudentResources()
            "GET_BATCH_RESOURCES_API" -> fetchBatchResources()
        }
    }

    /**
     * Sends the hidden flag through the batch update endpoint and, on success, posts back the
     * `active` value that was requested.
     */
    fun updateActiveInactive(id: Int, active: Boolean) {
        activeInactiveResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.updateBatchResource(dataManager.accessToken, batch?.batchCode, id, createHiddenBody(active))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onActiveInactiveSuccess(this, active, it) }, { onActiveInactiveError(this, id, active, it) }))
    }

    /**
     * Text that contains any letter is formatted by CommonUtils. Otherwise it is parsed as
     * HH:mm:ss. Non-zero hours, minutes and seconds go through StringUtils.padZero, and zero parts
     * are written as "00". For example, "00:00:00" gives "00:00:00". If parsing returns null, the
     * result is "".
     */
    fun formatDuration(duration: String): String {
        var formattedDuration = ""
        // durations that contain letters are formatted by CommonUtils
        if (duration.matches(".*[a-zA-Z].*".toRegex())) {
            return CommonUtils.getInstance().formatDuration(duration)
        } else {
            var inputDate = StringUtils.parseTime(duration, "HH:mm:ss")
            inputDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = inputDate
                if (calendar[Calendar.HOUR_OF_DAY] != 0) {
                    formattedDuration = StringUtils.padZero(calendar[Calendar.HOUR_OF_DAY].toString())
                    formattedDuration = "$formattedDuration:"
                } else {
                    formattedDuration = "00:"
                }
                if (calendar[Calendar.MINUTE] != 0) {
                    formattedDuration += StringUtils.padZero(calendar[Calendar.MINUTE].toString())
                    formattedDuration = "$formattedDuration:"
                } else {
                    formattedDuration += "00:"
                }
                if (calendar[Calendar.SECOND] != 0) {
                    formattedDuration += StringUtils.padZero(calendar[Calendar.SECOND].toString())
                } else {
                    formattedDuration += "00"
                }
                if (formattedDuration.equals("00"))
                    return "00:00"
                else
                    return formattedDuration
            }

        }
        return formattedDuration
    }


    /**
     * Fills a template held in `title`: "{videoName}" becomes `message`, and "{videoId}" becomes
     * the id that ViewUtils.getVideoId takes from `link`. Missing values become "". For example,
     * "Watch {videoName}" with message "Intro" gives "Watch Intro".
     */
    fun formatMessage(title: String?, message: String?, link: String?): String {
        var formattedMessage = title ?: ""
        var videoId = ViewUtils.getVideoId(link) ?: ""
        formattedMessage = formattedMessage.replace("{videoName}", message ?: "")
        formattedMessage = formattedMessage.replace("{videoId}", videoId)
        return formattedMessage
    }

    /**
     * Listens on the application's action bus. When a BatchCodeHolder arrives and the user is not
     * a co-owner, it replaces the current batch's code, so later calls use the new code. It does
     * nothing while `batch` is null.
     */
    fun subscribeToBatchChanges() {
        compositeDisposable.add((application as ClassplusApplication).actionBus.toObservable().subscribe { o ->
            if (o is BatchCodeHolder && !coowner) {
                batch?.batchCode = o.batchCode
            }
        })
    }

    override fun onCleared() {
        // Disposing ends the search, bus and any in-flight request subscriptions, so no callback
        // posts to this instance after it is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Reply handlers get the ViewModel passed in explicitly. Each posts to one LiveData; on error
     * it also passes the call's arguments and a tag to handleApiError so the call can be retried.
     */
    companion object {
        private fun onTagsLoaded(viewModel: BatchResourcesViewModel, tagsListModel: TagsListModel) {
            // Merged first, so `tags` already holds the restored selections when observers react
            // to the success value.
            viewModel.mergeTags(tagsListModel.tagsList.list)
            viewModel.tagsResult.postValue(Resource.success(tagsListModel.tagsList.list))
        }

        private fun onTagsError(viewModel: BatchResourcesViewModel, it: Throwable) {
            val error = it as? RetrofitException
            viewModel.tagsResult.postValue(Resource.error(ApiError(error)))
            viewModel.handleApiError(error, null, "GET_TAGS_API")
        }

        private fun onSearchDebounced(viewModel: BatchResourcesViewModel, t: String) {
            // Only stores the text and signals; it does not reset paging, so the observer must do
            // that before refetching.
            viewModel.search = t
            viewModel.searchTrigger.postValue(true)
        }

        private fun onActiveInactiveSuccess(viewModel: BatchResourcesViewModel, active: Boolean, it: BaseResponseModel?) {
            viewModel.activeInactiveResult.postValue(Resource.success(active))
        }

        private fun onActiveInactiveError(viewModel: BatchResourcesViewModel, id: Int, active: Boolean, it: Throwable) {
            val error = it as? RetrofitException
            viewModel.activeInactiveResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putInt("PARAM_VIDEO_ID", id)
            params.putBoolean("PARAM_ACTIVE_INACTIVE", active)
            viewModel.handleApiError(error, params, "API_ACTIVE_INACTIVE")
        }

        private fun onDeleteFolderSuccess(viewModel: BatchResourcesViewModel, it: BaseResponseModel?) {
            viewModel.deleteResult.postValue(Resource.success(true))
        }

        /**
         * Saves folderId and isVideo so that retryFailedApi can call deleteFolder on the same
         * endpoint.
         */
        private fun onDeleteFolderFailure(viewModel: BatchResourcesViewModel, folderId: Int, isVideo: Boolean, it: Throwable) {
            val error = it as? RetrofitException
            viewModel.deleteResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putInt("PARAM_FOLDER_ID", folderId)
            params.putBoolean("PARAM_IS_VIDEO_RESOURCE", isVideo)
            viewModel.handleApiError(error, params, "API_DELETE_FOLDER")
        }

        /**
         * Error path for deleteBatchFolder; only the folder id is needed for its retry.
         */
        private fun onDeleteFolderError(viewModel: BatchResourcesViewModel, folderId: Int, it: Throwable) {
            val error = it as? RetrofitException
            viewModel.deleteResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putInt("PARAM_FOLDER_ID", folderId)
            viewModel.handleApiError(error, params, "API_DELETE_BATCH_RESOURCE_FOLDER")
        }

        private fun onBatchResourceDeleted(viewModel: BatchResourcesViewModel, it: BaseResponseModel?) {
            viewModel.deleteResult.postValue(Resource.success(true))
        }

        /**
         * Paging rule shared by the three load callbacks: if folders plus videos fill a page,
         * another page may exist, so pageOffset moves on by pageSize. For example, with pageSize
         * 20, 12 folders and 8 videos give hasMore true and move the offset from 0 to 20. A reply
         * of 15 items gives hasMore false and leaves the offset unchanged.
         */
        private fun onStudentResourcesLoaded(viewModel: BatchResourcesViewModel, it : FreeResourceV2ApiModel)  {
            viewModel.loading = false
            viewModel.shareabilityDialogData = it.data.shareabilityDialogData
            val count = it.data.folders.size + it.data.videos.size
            if (count < viewModel.pageSize) {
                viewModel.hasMore = false
            } else {
                viewModel.hasMore = true
                viewModel.pageOffset += viewModel.pageSize
            }
            viewModel.freeResourcesResult.postValue(Resource.success(it))
        }

        /**
         * The folder and batch values saved here are not read back by retryFailedApi, which uses
         * the current fields instead.
         */
        private fun onStudentResourcesError(viewModel: BatchResourcesViewModel, it: Throwable) {
            viewModel.loading = false
            val error = it as? RetrofitException
            viewModel.freeResourcesResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putString("PARAM_PARENT_FOLDER_ID", viewModel.parentFolderId.toString())
            params.putString("PARAM_BATCH_ID", viewModel.batch?.batchCode)
            viewModel.handleApiError(error, params, "GET_BATCH_RESOURCES_API_FOR_STUDENT")
        }

        private fun onDeleteResourcesSuccess(viewModel: BatchResourcesViewModel, it: BaseResponseModel) {
            viewModel.batchResourcesResult.postValue(Resource.success(it))
        }

        private fun onDeleteResourcesError(viewModel: BatchResourcesViewModel, id: Int, it: Throwable) {
            val error = it as? RetrofitException
            viewModel.batchResourcesResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putInt("PARAM_VIDEO_ID", id)
            viewModel.handleApiError(error, params, "DELETE_RESOURCES_API")
        }

        /**
         * Unlike the free and student callbacks, this one does not update shareabilityDialogData.
         */
        private fun onBatchResourcesLoaded(viewModel: BatchResourcesViewModel, model: FreeResourceV2ApiModel) {
            viewModel.loading = false
            val count = model.data.folders.size + model.data.videos.size
            if (count < viewModel.pageSize) {
                viewModel.hasMore = false
            } else {
                viewModel.hasMore = true
                viewModel.pageOffset += viewModel.pageSize
            }
            viewModel.freeResourcesResult.postValue(Resource.success(model))
        }

        private fun onBatchResourcesError(viewModel: BatchResourcesViewModel, it: Throwable) {
            viewModel.loading = false
            val error = it as? RetrofitException
            viewModel.freeResourcesResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putString("PARAM_PARENT_FOLDER_ID", viewModel.parentFolderId.toString())
            params.putString("PARAM_BATCH_ID", viewModel.batch?.batchCode)
            viewModel.handleApiError(error, params, "GET_BATCH_RESOURCES_API")
        }

        /**
         * Reply handler for fetchFreeResources, the co-owner path. It stores the sharing dialog
         * data and applies the same paging rule.
         */
        private fun onFreeResourcesLoaded(viewModel: BatchResourcesViewModel, model: FreeResourceV2ApiModel) {
            viewModel.loading = false
            viewModel.shareabilityDialogData = model.data.shareabilityDialogData
            val count = model.data.folders.size + model.data.videos.size
            if (count < viewModel.pageSize) {
                viewModel.hasMore = false
            } else {
                viewModel.hasMore = true
                viewModel.pageOffset += viewModel.pageSize
            }
            viewModel.freeResourcesResult.postValue(Resource.success(model))
        }

        /**
         * Stores parentFolderId as a Serializable Int, whereas the batch and student error
         * callbacks store it as a String.
         */
        private fun onFreeResourcesError(viewModel: BatchResourcesViewModel, it: Throwable) {
            viewModel.loading = false
            val error = it as? RetrofitException
            viewModel.freeResourcesResult.postValue(Resource.error(ApiError(error)))
            val params = Bundle()
            params.putSerializable("PARAM_PARENT_FOLDER_ID", viewModel.parentFolderId)
            viewModel.handleApiError(error, params, "GET_FREE_RESOURCES_API")
        }

        private fun onRenameBatchResourceSuccess(viewModel: BatchResourcesViewModel, name: String, position: Int, it : BaseResponseModel) {
            // The success value bundles the new name, the server message and the row position that
            // renameBatchResource received.
            viewModel.renameResult.postValue(Resource.success(ResourceRenameModel(name, it.message, position)))
        }

        /**
         * The error state is always posted. Retry is offered only when the throwable is a
         * RetrofitException, which the other error callbacks do not check.
         */
        private fun onRenameBatchResourceError(viewModel: BatchResourcesViewModel, id: Int, position: Int, name: String, it: Throwable) {
            val params = Bundle()
            params.putInt("PARAM_VIDEO_ID", id)
            params.putInt("PARAM_ITEM_POSITION", position)
            params.putString("PARAM_RESOURCE_NAME", name)
            val error = it as? RetrofitException
            viewModel.renameResult.postValue(Resource.error(ApiError(error)))
            if (error != null) {
                viewModel.handleApiError(error, params, "API_RENAME_BATCH_RESOURCE")
            }
        }

        private fun onRenameFreeResourceSuccess(viewModel: BatchResourcesViewModel, name: String, position: Int, it : BaseResponseModel) {
            viewModel.renameResult.postValue(Resource.success(ResourceRenameModel(name, it.message, position)))
        }

        /**
         * Same as the batch rename error path, but it saves the free-resource tag so that a retry
         * goes back through renameFreeResource.
         */
        private fun onRenameFreeResourceError(viewModel: BatchResourcesViewModel, id: Int, position: Int, name: String, it: Throwable) {
            val params = Bundle()
            params.putInt("PARAM_VIDEO_ID", id)
            params.putInt("PARAM_ITEM_POSITION", position)
            params.putString("PARAM_RESOURCE_NAME", name)
            val error = it as? RetrofitException
            viewModel.renameResult.postValue(Resource.error(ApiError(error)))
            if (error != null) {
                viewModel.handleApiError(error, params, "API_RENAME_FREE_RESOURCE")
            }
        }

    }
}
