/*
 * Backs a study-material screen that lists a folder's contents page by page, loads tags, saves a
 * study-material link, and adds, deletes or renames attachments and deletes folders. Each API
 * method posts a loading value to its own LiveData, builds a JSON body or query with a companion
 * builder, runs the data-manager call on the io scheduler, and observes the result on the ui
 * scheduler. The companion callbacks then post success or error. On error they also pack the
 * call's arguments into a Bundle under a tag, and onApiResult turns that tag back into the same
 * call. setFolderId, setBatchId and setResourceType must run before the calls, because the bodies
 * read those fields when the call is made.
 */
package app.studymaterial.viewmodel

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.AppDataManager
import app.ui.login.ApiError
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import app.ui.common.utils.ViewUtils
import app.attestation.AppConstants
import app.attestation.rx.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.resources.ResourceRenameModel
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * ApiResponseHandler is delegated to the injected SessionViewModel, and every subscription is
 * collected in the injected CompositeDisposable.
 */
class StudyMaterialViewModel @Inject constructor(
    val dataManager: AppDataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val base: SessionViewModel
) : ViewModel(),
        ApiResponseHandler by base {

    companion object {

        /**
         * The page size does two jobs: it is sent as the query limit, and it is the step by which
         * offset advances after a full page.
         */
        private const val LIMIT = 20

        /**
         * A batchFreeResource of exactly 1 adds batchId and the flag and puts the array under
         * "documents". Any other value, such as 0 or 2, uses "attachments" with no batch fields.
         * For example, folderId 5 with two attachments and flag 0 gives
         * {"folderId":5,"attachments":[{…},{…}]}. An empty list still sends an empty array.
         */
        fun buildAddAttachmentBody(folderId: Int, attachmentArray: ArrayList<Attachment>, batchId: Int, batchFreeResource: Int): JsonObject {

            val addAttachmentRequest = JsonObject()
            addAttachmentRequest.addProperty("folderId", folderId)

            if (batchFreeResource == 1) {
                addAttachmentRequest.addProperty("batchId", batchId)
                addAttachmentRequest.addProperty("batchFreeResource", 1)
            }

            val array = JsonArray()
            for (attach in attachmentArray) {
                val attachment = JsonObject()
                attachment.addProperty("fileName", attach.fileName)
                attachment.addProperty("format", attach.format)
                attachment.addProperty("public_id", attach.public_id)
                attachment.addProperty("url", attach.url)

                array.add(attachment)
            }

            if (batchFreeResource == 1) {
                addAttachmentRequest.add("documents", array)
            } else {
                addAttachmentRequest.add("attachments", array)
            }

            return addAttachmentRequest
        }

        /**
         * Only one id goes into "documentsIdColl" per request. The batch fields follow the same
         * flag rule as the add body.
         */
        fun buildDeleteDocumentBody(folderId: Int, attachment: Attachment, batchFreeResource: Int, batchId: Int): JsonObject {

            val deleteRequestBody = JsonObject()
            deleteRequestBody.addProperty("folderId", folderId)

            if (batchFreeResource == 1) {
                deleteRequestBody.addProperty("batchId", batchId)
                deleteRequestBody.addProperty("batchFreeResource", 1)
            }

            val array = JsonArray()
            array.add(attachment.id)
            deleteRequestBody.add("documentsIdColl", array)
            return deleteRequestBody
        }

        /**
         * Unlike the other builders, this body has no "folderId" property; the folder id goes into
         * "folderIdColl". batchId is left out when it is 0, and the flag is added on its own. So
         * flag 1 with batchId 0 yields only {"batchFreeResource":1,"folderIdColl":[id]}.
         */
        fun buildDeleteFolderBody(folderId: Int, batchId: Int, batchFreeResource: Int): JsonObject {

            val deleteRequestBody = JsonObject()
            if (batchId != 0) deleteRequestBody.addProperty("batchId", batchId)

            if (batchFreeResource == 1)
                deleteRequestBody.addProperty("batchFreeResource", 1)

            val array = JsonArray()
            array.add(folderId)
            deleteRequestBody.add("folderIdColl", array)
            return deleteRequestBody
        }

        /**
         * This body has no batch fields, because it is used only on the non-document path of
         * deleteAttachment.
         */
        fun buildDeleteAttachmentBody(folderId: Int, attachment: Attachment): JsonObject {

            val deleteRequestBody = JsonObject()
            deleteRequestBody.addProperty("folderId", folderId)

            val array = JsonArray()
            array.add(attachment.id)
            deleteRequestBody.add("attachmentsIdColl", array)
            return deleteRequestBody
        }

        /**
         * All seven keys are always present. resourceType is sent as the batchFreeResource value
         * unchanged, and callers pass empty strings for missing filters.
         */
        fun buildFoldersQuery(
            resourceType: Int, batchId: Int,
            tags: String, search: String,
            sortBy: String, limit: Int, offset: Int
        ): JsonObject {

            val query = JsonObject()

            query.addProperty("batchFreeResource", resourceType)
            query.addProperty("batchId", batchId)

            query.addProperty("tags", tags)
            query.addProperty("search", search)
            query.addProperty("sortBy", sortBy)

            query.addProperty("limit", limit)
            query.addProperty("offset", offset)

            return query
        }

        fun buildStudyMaterialBody(studyMaterialUrl: String): JsonObject {
            val jsonObject = JsonObject()
            // The key is always sent; an empty URL is sent as an empty string.
            jsonObject.addProperty("batchStudyMaterialUrl", if (TextUtils.isEmpty(studyMaterialUrl))
                "" else studyMaterialUrl)

            return jsonObject
        }

        /**
         * The safe cast turns any throwable that is not a RetrofitException into null before
         * handing it to the delegated handler. The bundle is the retry payload that onApiResult
         * reads back under the same tag.
         */
        private fun onApiError(
            viewModel: StudyMaterialViewModel,
            e: Throwable,
            bundle: Bundle,
            tag: String
        ) {
            viewModel.handleApiError(
                e as? RetrofitException,
                bundle,
                tag
            )
        }

        // Reports the error without a retry bundle
        private fun onApiError(viewModel: StudyMaterialViewModel, e: Throwable, tag: String) {
            viewModel.handleApiError(
                e as? RetrofitException,
                null,
                tag
            )
        }


        /**
         * The response model is dropped, and observers only get Resource.success(null) as a
         * completion signal.
         */
        private fun onDeleteFolderSuccess(
            viewModel: StudyMaterialViewModel,
            model: BaseResponseModel
        ) {
            viewModel.deleteFolderResult
                    .postValue(Resource.success(null))
        }

        /**
         * The error is posted first so the observer can leave its loading state. The folder id is
         * then stored so a retry under "API_DELETE_FOLDER" deletes the same folder.
         */
        private fun onDeleteFolderError(
            viewModel: StudyMaterialViewModel,
            e: Throwable,
            folderId: Int
        ) {

            viewModel.deleteFolderResult.postValue(Resource.error(ApiError(e as? RetrofitException)))

            val bundle = Bundle().apply {
                putInt("PARAM_FOLDER_ID", folderId)
            }

            onApiError(viewModel, e, bundle, "API_DELETE_FOLDER")

        }


        private fun onDeleteAttachmentSuccess(
            viewModel: StudyMaterialViewModel,
            model: BaseResponseModel
        ) {
            viewModel.deleteAttachmentResult.postValue(Resource.success(null))
        }

        private fun onDeleteAttachmentError(
            viewModel: StudyMaterialViewModel,
            e: Throwable,
            attachment: Attachment
        ) {

            viewModel.deleteAttachmentResult
                    .postValue(Resource.error(ApiError(e as? RetrofitException)))

            // The single attachment is stored as a Parcelable, and onApiResult casts it back to
            // Attachment.
            val bundle = Bundle().apply {
                putParcelable("PARAM_ATTACHMENT", attachment)
            }

            onApiError(viewModel, e, bundle, "API_DELETE_ATTACHMENT")

        }


        private fun onAddAttachmentSuccess(
            viewModel: StudyMaterialViewModel,
            model: BaseResponseModel?
        ) {
            viewModel.addAttachmentResult.postValue(Resource.success(null))
        }

        private fun onAddAttachmentError(
            viewModel: StudyMaterialViewModel,
            e: Throwable,
            attachments: ArrayList<Attachment>
        ) {
            viewModel.addAttachmentResult.postValue(Resource.error(ApiError(e as? RetrofitException)))

            // The whole list uses the key "PARAM_ATTACHMENT", the same key the delete path uses
            // for one item. The tags differ, so onApiResult reads each one with the matching type.
            val bundle = Bundle().apply {
                putParcelableArrayList("PARAM_ATTACHMENT", attachments)
            }

            onApiError(viewModel, e, bundle, "API_ADD_ATTACHMENT")

        }


        /**
         * The new name, the server message and the list position are combined, so the observer can
         * update that one row without reloading.
         */
        private fun onRenameSuccess(viewModel: StudyMaterialViewModel, model: BaseResponseModel, updatedName: String, itemPosition: Int) {
            val data = ResourceRenameModel(updatedName, model.getMessage(), itemPosition)
            viewModel.renameResult.postValue(Resource.success(data))
        }

        private fun onRenameError(
            viewModel: StudyMaterialViewModel,
            e1: Throwable,
            attachmentId: Int,
            updatedName: String,
            itemPosition: Int
        ) {

            // The attachment id is stored under "PARAM_VIDEO_ID", and onApiResult reads that same
            // key back as the rename's attachmentId.
            val bundle = Bundle().apply {
                putInt("PARAM_VIDEO_ID", attachmentId)
                putInt("PARAM_ITEM_POSITION", itemPosition)
                putString("PARAM_UPDATED_NAME", updatedName)
            }

            viewModel.renameResult.postValue(Resource.error(ApiError(e1 as? RetrofitException)))
            onApiError(viewModel, e1, bundle, "API_RENAME_STUDY_MATERIAL_ATTACHMENT")
        }


        /**
         * A null folder or attachment list counts as 0. A combined count of LIMIT or more is taken
         * to mean another page exists. For example, 12 folders plus 8 attachments gives 20, so
         * hasMore becomes true and offset goes from 0 to 20. A count of 15 sets hasMore false and
         * leaves offset unchanged. clearBeforeAdd travels with the data so the observer knows
         * whether to replace the list or append to it.
         */
        private fun onFoldersFetched(
            viewModel: StudyMaterialViewModel, model: MultilevelFolderResponse,
            clearBeforeAdd: Boolean
        ) {
            viewModel.setLoading(false)
            val foldersList = model.multilevelFolder?.folders?.size ?: 0
            val attachmentsList = model.multilevelFolder?.attachments?.size ?: 0

            if (foldersList + attachmentsList >= LIMIT)
                viewModel.apply {
                    hasMore = true
                    offset += LIMIT
                }
            else viewModel.hasMore = false

            viewModel.foldersResult
                    .postValue(Resource.success(Pair(model.multilevelFolder, clearBeforeAdd)))
        }

        /**
         * offset is not advanced on failure, so a retry asks for the same page. The original
         * nullable filters and clearBeforeAdd are stored so the retry repeats the request.
         */
        private fun onFoldersError(
            viewModel: StudyMaterialViewModel,
            e: Throwable,
            tags: String?,
            search: String?,
            sortBy: String?,
            clearBeforeAdd: Boolean
        ) {
            viewModel.setLoading(false)
            viewModel.foldersResult
                    .postValue(Resource.error(ApiError(e as? RetrofitException)))
            val errorObject = Bundle().apply {
                putBoolean("PARAM_TO_CLEAR", clearBeforeAdd)
                putString("PARAM_TAGS", tags)
                putString("PARAM_SEARCH", search)
                putString("PARAM_SORT_BY", sortBy)
            }

            onApiError(viewModel, e, errorObject, "API_GET_FOLDERS")
        }


        private fun onTagsFetched(viewModel: StudyMaterialViewModel, model: TagsListModel) {
            // Only the inner tagsList is published, not the wrapper model.
            viewModel.tagsResult.postValue(Resource.success(model.tagsList))
        }

        private fun onTagsError(viewModel: StudyMaterialViewModel, e: Throwable, batchCode: String?) {
            // The batch code is stored so the retry asks for the same batch's tags.
            viewModel.tagsResult.postValue(Resource.error(ApiError(e as? RetrofitException)))

            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)

            onApiError(viewModel, e, bundle, "Get_Tags_API")
        }


        private fun onPostStudyMaterialSuccess(
            viewModel: StudyMaterialViewModel,
            model: BaseResponseModel,
            studyMaterialUrl: String,
            comeFromCreateBatch: Boolean
        ) {
            // The URL and flag are echoed back, because the observer needs them and the response
            // model is not passed on.
            viewModel.studyMaterialResult
                    .postValue(Resource.success(Pair(studyMaterialUrl, comeFromCreateBatch)))
        }

        private fun onPostStudyMaterialError(
            viewModel: StudyMaterialViewModel,
            e: Throwable,
            batchCode: String?,
            studyMaterialUrl: String,
            comeFromCreateBatch: Boolean
        ) {
            viewModel.studyMaterialResult
                    .postValue(Resource.error(ApiError(e as? RetrofitException)))

            val bundle = Bundle().apply {
                putString("PARAM_BATCH_CODE", batchCode)
                putString("PARAM_STUDY_MATERIAL_URL", studyMaterialUrl)
                // comeFromCreateBatch is stored under "PARAM_IS_EDIT", and onApiResult passes it
                // back into the same parameter.
                putBoolean("PARAM_IS_EDIT", comeFromCreateBatch)
            }
            onApiError(viewModel, e, bundle, "Post_Study_Material_API")
        }

    }

    /**
     * offset is the start of the next folder page. It is only reset by resetPagination and only
     * advanced by onFoldersFetched.
     */
    private var offset = 0

    /**
     * A value of 1 selects the document endpoints in deleteAttachment and addAttachments. The
     * value is also sent as batchFreeResource in the folder query.
     */
    private var resourceType = 0

    private var batchId = 0

    private var folderId = 0

    /**
     * isLoading is true from the start of fetchFolders until its success or error callback clears
     * it. The other API calls do not touch it.
     */
    var isLoading = false
        private set

    /**
     * hasMore starts true so the first page is always requested. It can be written only here and
     * in the companion callbacks.
     */
    var hasMore = true
        private set

    /**
     * Each operation has its own LiveData, so results of different calls never overwrite each
     * other. They are exposed read-only through the getters below.
     */
    private val foldersResult =
            MutableLiveData<Resource<Pair<MultilevelFolderResponse.MultilevelFolder, Boolean>>>()
    private val studyMaterialResult = MutableLiveData<Resource<Pair<String, Boolean>>>()
    private val addAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val tagsResult = MutableLiveData<Resource<TagsListModel.TagsList>>()
    private val renameResult = MutableLiveData<Resource<ResourceRenameModel>>()

    init {
        // Registers this ViewModel with base as its listener, so base's handling is tied to this
        // instance and its onApiResult.
        base.setResponseHandlerListener(this)
    }

    /*---------------------------------------------* HELPER FUNCTIONS *----------------------------------------------*/


    fun canEditStudyMaterial(batchDetails: BatchList?, coOwnerSettings: BatchCoownerSettings?): Boolean {
        // && binds tighter than ||, so the batch owner always passes. Anyone else must be a
        // teacher and have non-null co-owner settings whose studyMaterialPermission equals YES. A
        // null batchDetails gives -1 as the owner id, which is compared with dataManager.userId.
        // For example, a non-owner teacher with null settings gets false.
        return isCurrentUser(batchDetails?.ownerId ?: -1) || isTeacher()
                && coOwnerSettings != null
                && coOwnerSettings?.studyMaterialPermission == AppConstants.YesNo.YES.value
    }

    /**
     * This setter is public and is also called by the folder callbacks. Callers can check
     * isLoading to avoid starting an overlapping page request.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * These values take effect on the next API call and are not re-read by requests already in
     * flight.
     */
    fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    override fun setBatchId(batchId: Int) {
        this.batchId = batchId
    }

    fun setResourceType(type: Int) {
        this.resourceType = type
    }


    /**
     * The check compares against the signed-in id held by dataManager.
     */
    fun isCurrentUser(userId: Int) = userId == dataManager.userId

    /**
     * fetchFolders calls this whenever clearBeforeAdd is true, so a refresh starts again from
     * offset 0 with hasMore restored.
     */
    fun resetPagination() {
        this.offset = 0
        this.hasMore = true
    }

    /**
     * The batch fields are added only when ViewUtils.isBatchResource accepts the current
     * resourceType. Otherwise only "name" is sent.
     */
    fun buildRenameRequest(updatedName: String): JsonObject {
        val postRequest = JsonObject().apply {
            addProperty("name", updatedName)
        }
        if (ViewUtils.isBatchResource(resourceType)) {
            postRequest.apply {
                addProperty("batchFreeResource", 1)
                addProperty("batchId", batchId)
            }
        }
        
        return postRequest
    }
    

    /*---------------------------------------------* API CALLS *----------------------------------------------*/


    fun fetchFolders(
        clearBeforeAdd: Boolean,
        tags: String?, search: String?, sortBy: String?
    ) {
        // Loading is posted before any state changes, so the observer sees it even for a refresh.
        foldersResult.postValue(Resource.loading())


        // The reset must come before the query is built, so that a refresh sends offset 0 rather
        // than the previous page's offset.
        if (clearBeforeAdd) {
            resetPagination()
        }

        setLoading(true)

        val accessToken = dataManager.accessToken
        // Null filters become empty strings here. The offset is read now, so later changes do not
        // affect this request.
        val query = buildFoldersQuery(
            resourceType, batchId,
            tags ?: "", search ?: "", sortBy ?: "", LIMIT, offset
        )
        // folderId selects the folder, and the query carries the paging and filters.
        compositeDisposable.add(dataManager
                .addMultilevelFolder(accessToken, folderId, query)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onFoldersFetched(this, it, clearBeforeAdd) },
                    { onFoldersError(this, it, tags, search, sortBy, clearBeforeAdd) }
                )
        )

    }

    fun postStudyMaterial(batchCode: String?, studyMaterialUrl: String, comeFromCreateBatch: Boolean) {
        studyMaterialResult.postValue(Resource.loading())

        val accessToken = dataManager.accessToken
        // The body is built from the URL alone; batchCode goes into the call as a separate
        // argument.
        val postRequest = buildStudyMaterialBody(studyMaterialUrl)

        compositeDisposable.add(dataManager
                .addStudyMaterial(accessToken, batchCode, postRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onPostStudyMaterialSuccess(this, it, studyMaterialUrl, comeFromCreateBatch) },
                    { onPostStudyMaterialError(this, it, batchCode, studyMaterialUrl, comeFromCreateBatch) }
                )
        )


    }


    fun fetchTags(batchCode: String?) {

        tagsResult.postValue(Resource.loading())

        val accessToken = dataManager.accessToken

        // A non-empty batchCode is passed along with 1; otherwise null and 0 are sent. A retry
        // stores a null code as "", so it takes the same empty branch.
        compositeDisposable.add(dataManager
                .getTags(
                    accessToken, AppConstants.YesNo.YES.value,
                    if (ViewUtils.isNotEmpty(batchCode)) batchCode else null,
                    if (ViewUtils.isNotEmpty(batchCode)) 1 else 0
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onTagsFetched(this, it) },
                    { onTagsError(this, it, batchCode) }
                )
        )
    }


    fun deleteAttachment(attachment: Attachment) {
        deleteAttachmentResult.postValue(Resource.loading())

        val accessToken = dataManager.accessToken
        var response: Observable<BaseResponseModel>

        // With resourceType 1, the document body gets 1 as its flag, so batchId and the flag are
        // always included there. Every other type uses the attachment body, which has no batch
        // fields.
        if (resourceType == 1)
            response = dataManager.deleteDocuments(
                accessToken,
                buildDeleteDocumentBody(folderId, attachment, resourceType, batchId)
            )
        else response = dataManager.deleteAttachments(
            accessToken,
            buildDeleteAttachmentBody(folderId, attachment)
        )

        compositeDisposable.add(response
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onDeleteAttachmentSuccess(this, it) },
                    { onDeleteAttachmentError(this, it, attachment) }
                )
        )
    }


    fun addAttachments(attachments: ArrayList<Attachment>) {
        addAttachmentResult.postValue(Resource.loading())

        val accessToken = dataManager.accessToken
        val response: Observable<BaseResponseModel>

        // Both branches share the same builder. resourceType 1 yields a "documents" array with
        // batch fields, and any other type yields "attachments".
        if (resourceType == 1)
            response = dataManager.createDocument(
                accessToken,
                buildAddAttachmentBody(folderId, attachments, batchId, resourceType)
            )
        else response = dataManager.createAttachment(
            accessToken,
            buildAddAttachmentBody(folderId, attachments, batchId, resourceType)
        )

        compositeDisposable.add(response
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onAddAttachmentSuccess(this, it) },
                    { onAddAttachmentError(this, it, attachments) }
                )
        )
    }


    /**
     * The parameter shadows the folderId field. The argument, not the current folder, is the one
     * deleted, and it is also the one stored for a retry.
     */
    fun deleteFolder(folderId: Int) {

        deleteFolderResult.postValue(Resource.loading())

        val accessToken = dataManager.accessToken
        val response: Observable<BaseResponseModel>
        val postRequest = buildDeleteFolderBody(folderId, batchId, resourceType)

        response = dataManager.deleteFolders(accessToken, postRequest)


        compositeDisposable.add(response
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onDeleteFolderSuccess(this, it) },
                    { onDeleteFolderError(this, it, folderId) }
                )
        )

    }

    /**
     * attachmentId identifies the item being renamed. itemPosition is never sent to the server and
     * only travels to the success or error result.
     */
    fun renameAttachment(attachmentId: Int, updatedName: String, itemPosition: Int) {
        renameResult.postValue(Resource.loading())
        val accessToken = dataManager.accessToken
        val postRequest = buildRenameRequest(updatedName)

        compositeDisposable.add(dataManager
                .addFolderFile(accessToken, attachmentId, postRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onRenameSuccess(this, it, updatedName, itemPosition) },
                    { onRenameError(this, it, attachmentId, updatedName, itemPosition) }
                )
        )
    }

    /*---------------------------------------------* OBSERVABLES *----------------------------------------------*/


    fun getStudyMaterialResult(): LiveData<Resource<Pair<String, Boolean>>> {
        // Each getter returns its MutableLiveData typed as LiveData, so observers can read results
        // but cannot post them.
        return studyMaterialResult
    }

    fun getFoldersResult(): LiveData<Resource<Pair<MultilevelFolderResponse.MultilevelFolder, Boolean>>> {
        return foldersResult
    }

    fun getAddAttachmentResult(): LiveData<Resource<BaseResponseModel>> {
        return addAttachmentResult
    }

    fun getDeleteAttachmentResult(): LiveData<Resource<BaseResponseModel>> {
        return deleteAttachmentResult
    }

    fun getDeleteFolderResult(): LiveData<Resource<BaseResponseModel>> {
        return deleteFolderResult
    }

    fun getTagsResult(): LiveData<Resource<TagsListModel.TagsList>> {
        return tagsResult
    }

    fun getRenameResult(): LiveData<Resource<ResourceRenameModel>> {
        return renameResult
    }

    // "by base" does not forward ApiResponseHandler's Java default methods: route errors and role here (a retry
    // reaches onApiResult through the interface's own chain)
    override fun handleApiError(error: RetrofitException?, bundle: Bundle?, tag: String?) = base.handleApiError(error, bundle, tag)
    /**
     * canEditStudyMaterial relies on this forwarded role check.
     */
    override fun isTeacher() = base.isTeacher()

    /**
     * Each tag must match, exactly and including case, the string passed by the matching error
     * callback, or the retry silently does nothing. With a null bundle, most branches skip the
     * call. The tags and add-attachment branches still run, with "" and an empty list.
     */
    override fun onApiResult(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_RENAME_STUDY_MATERIAL_ATTACHMENT" -> bundle?.let { bundleData ->
                renameAttachment(bundleData.getInt("PARAM_VIDEO_ID"), bundleData.getString("PARAM_UPDATED_NAME")!!, bundleData.getInt("PARAM_ITEM_POSITION"))
            }
            "API_GET_FOLDERS" -> {
                // A missing clear flag defaults to true, which makes the retry a full refresh.
                // Bundle.getString with a default also returns "" for filters that were stored as
                // null.
                bundle?.let { data ->
                    fetchFolders(
                        data.getBoolean("PARAM_TO_CLEAR", true),
                        data.getString("PARAM_TAGS", ""), data.getString("PARAM_SEARCH", ""),
                        data.getString("PARAM_SORT_BY", "")
                    )
                }
            }
            "API_DELETE_FOLDER" -> bundle?.let { bundleData ->
                deleteFolder(bundleData.getInt("PARAM_FOLDER_ID"))
            }
            "Post_Study_Material_API" ->  {
                bundle?.let { bundleData ->
                    val batchCode = bundleData.getString("PARAM_BATCH_CODE", "")
                    // A missing batch code or URL falls back to "". A missing flag falls back to
                    // false.
                    val url = bundleData.getString("PARAM_STUDY_MATERIAL_URL", "")
                    postStudyMaterial(batchCode, url, bundleData.getBoolean("PARAM_IS_EDIT", false))
                }
            }
            "API_DELETE_ATTACHMENT" -> if (bundle?.containsKey("PARAM_ATTACHMENT") == true)
                // The stored Parcelable is cast back to Attachment before the delete runs again.
                bundle.getParcelable<Parcelable>("PARAM_ATTACHMENT")?.let { attachment ->
                    deleteAttachment(attachment as Attachment)
                }
            "Get_Tags_API" -> fetchTags(bundle?.getString("PARAM_BATCH_CODE") ?: "")

            "API_ADD_ATTACHMENT" -> addAttachments(bundle?.getParcelableArrayList("PARAM_ATTACHMENT") ?: arrayListOf())

        }
    }

}
