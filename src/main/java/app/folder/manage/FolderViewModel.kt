/*
 * Backs the screens that create and edit content folders. Each network action sets a loading state
 * on one LiveData. It then sends a request through the data manager with the session access token,
 * and posts success or an error to that LiveData on the UI scheduler. Callers fill the public
 * fields (name, ids, batch code, tags) before calling an action, because request bodies are built
 * from them at call time. On a Retrofit failure the fields are packed into a Bundle with an API
 * tag and passed to the shared session view model, which can later call retryApi with that bundle
 * and tag to refill the fields and repeat the matching action.
 */
package app.folder.manage

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.AppConstants
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements ApiResponseHandler so the session view model can route retries and error handling
 * back to this instance; every subscription goes into the injected CompositeDisposable.
 */
class FolderViewModel @Inject constructor(
    private val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: SessionViewModel
) : ViewModel(), ApiResponseHandler {

    init {
        // Registering in init means retries reported by the session view model reach retryApi from
        // the moment this view model exists.
        base.setResponseHandlerListener(this)
    }

    var folderName: String? = null
    var batchCode: String? = null

    /**
     * Ids use -1 as unset. parentFolderId and batchId are checked against -1 before they go into a
     * body, while folderId is always passed as it is.
     */
    var resourceId: Int = -1
    var parentFolderId: Int = -1
    var folderId: Int = -1
    /**
     * allTags feeds the first attempt of each edit, while selectedTags feeds retries and every
     * add. In both lists only entries with isSelected true are sent.
     */
    var allTags = ArrayList<NameId>()
    var batchId: Int = -1
    var selectedTags = ArrayList<NameId>()

    /**
     * All three edit actions share editFolderResult, and addFreeStudyFolder and
     * addBatchVideosFolder share addFolderResult, so an observer cannot tell those callers apart
     * by LiveData alone.
     */
    private val addFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val addFreeVideosResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val freeResourceResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val editFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val tagsResult = MutableLiveData<Resource<ArrayList<NameId>>>()

    fun getAddFolderResult(): LiveData<Resource<BaseResponseModel>> = addFolderResult

    fun getAddFreeVideosResult(): LiveData<Resource<BaseResponseModel>> = addFreeVideosResult

    fun getFreeResourceResult(): LiveData<Resource<BaseResponseModel>> = freeResourceResult

    fun getEditFolderResult(): LiveData<Resource<BaseResponseModel>> = editFolderResult

    fun getTagsResult(): LiveData<Resource<ArrayList<NameId>>> = tagsResult

    /**
     * Requests the tag list and, on success, publishes the list held inside the response's
     * tagsList.
     */
    fun fetchTags() {
        tagsResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getTags(
                dataManager.accessToken,
                AppConstants.YesNo.NO.value,
                null,
                null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { tagsListModel ->
                        tagsResult.value = Resource.success(tagsListModel.tagsList.list)
                    },
                    {
                        // No bundle is saved for this request because fetching tags reads none of
                        // the fields.
                        if (it is RetrofitException) {
                            base.handleError(it, null, API_GET_TAGS)
                        }

                        // Any non-Retrofit throwable still yields an error Resource, but its Error
                        // has a null message because the as? cast gives null.
                        tagsResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Example: folderName "Notes", parentFolderId 5, batchId 12 and one selected tag with id 3
     * give {"name":"Notes","parentFolderId":5,"batchFreeResource":1,"tagsIdColl":[3]}. With both
     * ids at -1, only name and tagsIdColl remain.
     */
    private fun buildAddFolderBody(): JsonObject {
        val body = JsonObject()

        if (folderName != null)
            body.addProperty("name", folderName)

        if (parentFolderId != -1)
            body.addProperty("parentFolderId", parentFolderId)

        if (batchId != -1)
            body.addProperty("batchFreeResource", 1)

        // tagsIdColl is always present, as an empty array when no tag is selected.
        val array = JsonArray()
        selectedTags.forEach {
            if (it.isSelected) {
                array.add(it.id)
            }
        }
        body.add("tagsIdColl", array)

        return body
    }

    fun addFreeStudyFolder() {
        addFolderResult.value = Resource.loading()

        // A batchId of 12 gives the path id "12"; an unset batchId sends an empty string instead.
        val id = if (batchId != -1) batchId.toString() else ""

        compositeDisposable.add(
            dataManager.createBatchFolder(
                dataManager.accessToken,
                id,
                buildAddFolderBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        addFolderResult.value = Resource.success(it)
                    },
                    {
                        if (it is RetrofitException) {
                            // The bundle stores the request inputs under the PARAM_ keys that
                            // retryApi reads back before it reruns this action.
                            val bundle = Bundle().apply {
                                putInt(PARAM_FOLDER_ID, parentFolderId)
                                putInt(PARAM_BATCH_ID, batchId)
                                putString(PARAM_FOLDER_NAME, folderName)
                                putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
                            }
                            base.handleError(it, bundle, API_ADD_FREE_STUDY_FOLDER)
                        }

                        addFolderResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Same as buildAddFolderBody but without the batchFreeResource flag; both video-folder add
     * actions use it.
     */
    private fun buildFolderBody(): JsonObject {
        val body = JsonObject()

        if (folderName != null)
            body.addProperty("name", folderName)

        if (parentFolderId != -1)
            body.addProperty("parentFolderId", parentFolderId)

        val array = JsonArray()
        selectedTags.forEach {
            if (it.isSelected) {
                array.add(it.id)
            }
        }
        body.add("tagsIdColl", array)

        return body
    }

    /**
     * Posts the folder body to createBatchResource under batchCode, which is passed on even when
     * null.
     */
    fun addBatchVideosFolder() {
        addFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.createBatchResource(
                dataManager.accessToken,
                batchCode,
                buildFolderBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        addFolderResult.value = Resource.success(it)
                    },
                    {
                        // Here the bundle is built before the type check, so it is made for every
                        // failure but handed on only for Retrofit ones.
                        val bundle = Bundle().apply {
                            putInt(PARAM_FOLDER_ID, parentFolderId)
                            putString(PARAM_BATCH_CODE, batchCode)
                            putString(PARAM_FOLDER_NAME, folderName)
                            putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
                        }

                        if (it is RetrofitException) {
                            base.handleError(it, bundle, API_ADD_BATCH_VIDEOS_FOLDER)
                        }

                        addFolderResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Publishes to addFreeVideosResult rather than addFolderResult, so a screen creating free
     * video folders has to observe that LiveData.
     */
    fun addFreeVideosFolder() {
        addFreeVideosResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.createVideoFolders(dataManager.accessToken, buildFolderBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        addFreeVideosResult.value = Resource.success(it)
                    },
                    {
                        val bundle = Bundle().apply {
                            putInt(PARAM_FOLDER_ID, parentFolderId)
                            putString(PARAM_FOLDER_NAME, folderName)
                            putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
                        }

                        if (it is RetrofitException) {
                            base.handleError(it, bundle, API_ADD_FREE_VIDEOS_FOLDER)
                        }

                        addFreeVideosResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Joins the names of selected tags with commas and no spaces. For A (selected), B (not) and C
     * (selected) it returns "A,C", and it returns an empty string when none is selected.
     */
    fun getSelectedTagNames(): String {
        val tags = StringBuilder()

        selectedTags.forEach {
            if (it.isSelected) {
                if (tags.isEmpty()) {
                    tags.append(it.name)
                } else {
                    tags.append(",").append(it.name)
                }
            }
        }

        return tags.toString()
    }

    /**
     * isRetry picks the tag source in buildTagsParams: false reads allTags, and true reads the
     * selectedTags restored by retryApi.
     */
    fun editBatchVideosFolder(isRetry: Boolean) {
        editFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.updateBatchFolderResource(
                dataManager.accessToken,
                batchCode,
                folderId,
                buildTagsParams(isRetry)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        editFolderResult.value = Resource.success(it)
                    },
                    {
                        val bundle = Bundle().apply {
                            putInt(PARAM_FOLDER_ID, folderId)
                            putString(PARAM_BATCH_CODE, batchCode)
                            putString(PARAM_FOLDER_NAME, folderName)
                            putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
                        }

                        if (it is RetrofitException) {
                            base.handleError(it, bundle, API_EDIT_BATCH_VIDEOS_FOLDER)
                        }

                        editFolderResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Uses buildEditBatchParams, which adds the batch fields, and saves batchId rather than
     * batchCode for a retry.
     */
    fun editFolder(isRetry: Boolean) {
        editFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.updateFolder(
                dataManager.accessToken,
                folderId,
                buildEditBatchParams(isRetry)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        editFolderResult.value = Resource.success(it)
                    },
                    {
                        val bundle = Bundle().apply {
                            putInt(PARAM_FOLDER_ID, folderId)
                            putString(PARAM_FOLDER_NAME, folderName)
                            putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
                            putInt(PARAM_BATCH_ID, batchId)
                        }

                        if (it is RetrofitException) {
                            base.handleError(it, bundle, API_EDIT_FOLDER)
                        }

                        editFolderResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Same flow as editBatchVideosFolder, but the folder is addressed only by folderId, with no
     * batch code.
     */
    fun editFreeVideosFolder(isRetry: Boolean) {
        editFolderResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.updateVideoFolder(
                dataManager.accessToken,
                folderId,
                buildTagsParams(isRetry)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        editFolderResult.value = Resource.success(it)
                    },
                    {
                        val bundle = Bundle().apply {
                            putInt(PARAM_FOLDER_ID, folderId)
                            putString(PARAM_FOLDER_NAME, folderName)
                            putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
                        }

                        if (it is RetrofitException) {
                            base.handleError(it, bundle, API_EDIT_FREE_VIDEOS_FOLDER)
                        }

                        editFolderResult.value = Resource.error(Error((it as? RetrofitException)?.getErrorMessage()))
                    }
                )
        )
    }

    /**
     * Example: folderName "Clips" with tags 4 and 9 selected in the chosen list gives
     * {"name":"Clips","tags":[4,9]}. Edit bodies use the key tags, not the tagsIdColl used when
     * adding, and name is written even when null, which Gson's addProperty stores as a JSON null.
     */
    private fun buildTagsParams(isRetry: Boolean): JsonObject {
        val body = JsonObject()

        body.addProperty("name", folderName)

        val array = JsonArray()
        val tags = if (isRetry) {
            selectedTags
        } else {
            allTags
        }
        tags.forEach {
            if (it.isSelected) {
                array.add(it.id)
            }
        }
        body.add("tags", array)

        return body
    }

    /**
     * With batchId 12, name "Clips" and selected tag 4, the body is
     * {"name":"Clips","batchId":12,"batchFreeResource":1,"tags":[4]}. With batchId -1 both batch
     * fields are left out.
     */
    private fun buildEditBatchParams(isRetry: Boolean): JsonObject {
        val body = JsonObject()
        body.addProperty("name", folderName)
        if (batchId != -1) {
            body.addProperty("batchId", batchId)
        }

        if (batchId != -1)
            body.addProperty("batchFreeResource", 1)

        val array = JsonArray()
        val tags = if (isRetry) {
            selectedTags
        } else {
            allTags
        }

        tags.forEach {
            if (it.isSelected) {
                array.add(it.id)
            }
        }
        body.add("tags", array)

        return body
    }

    // Restores the state saved with the failed request and runs that request again.
    override fun retryApi(data: Bundle?, tag: String?) {
        // With a null bundle the current fields are kept and only the call is repeated.
        // Bundle.getInt gives 0 and getString gives null for keys the bundle lacks, and those
        // values overwrite the fields.
        if (data != null) {
            folderId = data.getInt(PARAM_FOLDER_ID)
            folderName = data.getString(PARAM_FOLDER_NAME)
            selectedTags = data.getParcelableArrayList(PARAM_FOLDER_TAGS) ?: ArrayList()
            batchId = data.getInt(PARAM_BATCH_ID)
            batchCode = data.getString(PARAM_BATCH_CODE)
        }

        // Each edit action is rerun with isRetry true so its tags come from the restored
        // selectedTags. A null or unknown tag matches no branch and does nothing.
        when (tag) {
            API_ADD_BATCH_VIDEOS_FOLDER -> addBatchVideosFolder()

            API_ADD_FREE_VIDEOS_FOLDER -> addFreeVideosFolder()

            API_GET_TAGS -> fetchTags()

            API_ADD_FREE_STUDY_FOLDER -> addFreeStudyFolder()

            API_EDIT_BATCH_VIDEOS_FOLDER -> editBatchVideosFolder(true)

            API_EDIT_FREE_VIDEOS_FOLDER -> editFreeVideosFolder(true)

            API_EDIT_FOLDER -> editFolder(true)
        }
    }

    override fun handleApiError(e: RetrofitException?, data: Bundle?, tag: String?) {
        // Forwards directly to the session view model, just as the error callbacks above do.
        base.handleError(e, data, tag)
    }

    /**
     * The PARAM_ values are Bundle keys shared by the error callbacks and retryApi. The API_
     * values name the failed request and choose which action retryApi reruns.
     */
    companion object {
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME"
        const val PARAM_FOLDER_TAGS = "PARAM_FOLDER_TAGS"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"

        const val API_GET_TAGS = "Get_Tags_API"
        const val API_ADD_FREE_STUDY_FOLDER = "API_ADD_FREE_STUDY_FOLDER"
        const val API_ADD_BATCH_VIDEOS_FOLDER = "API_ADD_BATCH_VIDEOS_FOLDER"
        const val API_ADD_FREE_VIDEOS_FOLDER = "API_ADD_FREE_VIDEOS_FOLDER"
        const val API_EDIT_BATCH_VIDEOS_FOLDER = "API_EDIT_BATCH_VIDEOS_FOLDER"
        const val API_EDIT_FREE_VIDEOS_FOLDER = "API_EDIT_FREE_VIDEOS_FOLDER"
        const val API_EDIT_FOLDER = "API_EDIT_FOLDER"
    }
}
