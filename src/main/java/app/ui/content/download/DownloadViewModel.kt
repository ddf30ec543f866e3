/*
 * Backs a download screen by publishing JSON-shaped state through LiveData. Socket events push
 * per-item progress, and loadContentItems combines stored content items with the download
 * manager's current downloads and the tracker's pending queue into one array. It also enqueues and
 * removes downloads, reads their status and builds token JSON. It refreshes the access token
 * through the data manager and logs out if that refresh fails. Network work runs on the IO
 * scheduler and lands on the UI scheduler, every subscription is held in the shared
 * CompositeDisposable, and error handling and logout go to the SessionViewModel.
 */
package app.ui.content.download

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.AppConstants
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.data.repository.content.ContentItem
import app.ui.login.ApiResponseHandler
import app.ui.login.SessionViewModel
import app.videostore.download.DownloadManager2
import app.videostore.utils.DownloadUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.AuthTokenModel
import co.classplus.app.data.model.chatV2.events.BaseSocketEvent
import co.classplus.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Queue
import javax.inject.Inject

class DownloadViewModel @Inject constructor(
    val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: SessionViewModel
) : ViewModel(), ApiResponseHandler {

    /**
     * Both the manager and the tracker are taken from the application object, so this model reads
     * download state shared across the app.
     */
    private val downloadManager: DownloadManager =
        (base.getApplication() as ClassplusApplication).downloadManager
    private val downloadTracker: DownloadManager2 =
        (base.getApplication() as ClassplusApplication).downloadTracker

    private val downloadProgressMutable: MutableLiveData<JsonObject?> =
        MutableLiveData<JsonObject?>(null)
    val downloadProgressLiveData: LiveData<JsonObject?> = downloadProgressMutable

    /**
     * Subscribes to the app-wide socket bus for the model's lifetime. Both subscribe and observe
     * run on IO, which is why onSocketEvent uses postValue rather than setValue.
     */
    init {
        compositeDisposable.add((base.getApplication() as ClassplusApplication).socketBus
            .toObservable().ofType(BaseSocketEvent::class.java)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe({ this.onSocketEvent(it) }, { this.logError(it) }))
    }

    /**
     * Events of any other BaseSocketEvent type are ignored.
     */
    private fun onSocketEvent(baseSocketEvent: BaseSocketEvent) {
        if (baseSocketEvent is OfflineDownloadProgressSocketEvent) {
            downloadProgressMutable.postValue(baseSocketEvent.response)
        }
    }

    private fun logError(t: Throwable) {
        t.printStackTrace()
    }

    var refreshing: Boolean = false
    var job: Job = Job()
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    fun downloadContent(
        contentBaseModel: ContentBaseModel,
        fileUrl: String? = null
    ) {
        val downloadEntity = DownloadUtils.toContentItem(contentBaseModel)
        // A non-null fileUrl marks the item as a document: the URL becomes the file name, and the
        // out-of-app PDF flag is copied from the model.
        fileUrl?.let {
            downloadEntity.fileName = it
            downloadEntity.contentType = AppConstants.ContentTypeValue.DOCUMENT.value.toString()
            downloadEntity.isAllowOutSideAppPdfDownload = contentBaseModel.isAllowOutSideAppPdfDownload
        }
        dataManager.enqueueDownload(downloadEntity)
    }

    fun buildTokenJson(): String {
        return JsonObject().apply {
            addProperty("accessToken", dataManager.accessToken)
        }.toString()
    }

    private val downloadItemsMutable: MutableLiveData<JsonArray?> = MutableLiveData(null)
    val downloadItemsLiveData: LiveData<JsonArray?> = downloadItemsMutable
    /**
     * The array is created here and shared by both callbacks, so the error path still publishes
     * active and queued downloads when stored items fail to load.
     */
    fun loadContentItems(courseId: String) {
        val jsonArray = JsonArray()
        compositeDisposable.add(
            dataManager.getContentItems(
                courseId, 3
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onDownloadsLoaded(jsonArray, it) }) { onDownloadsError(jsonArray, it) }
        )
    }

    private fun onDownloadsLoaded(
        jsonArray: JsonArray,
        downloads: List<ContentItem>
    ) {
        // Each stored item is reported as already downloaded, with progress 100.0.
        downloads.forEach { content ->
            val json = JsonObject().apply {
                addProperty("id", content.id)
                addProperty("name", content.name)
                addProperty("url", content.url)
                addProperty(
                    "state",
                    AppConstants.DownloadFileState.FILE_ALREADY_DOWNLOADED.state
                )
                addProperty("contentType", content.contentType)
                addProperty("progress", 100.0)
            }
            jsonArray.add(json)
        }
        val queue = downloadTracker.queue
        downloadItemsMutable.postValue(mergeDownloads(jsonArray, queue))
    }

    private fun onDownloadsError(
        jsonArray: JsonArray,
        throwable: Throwable
    ) {
        val queue = downloadTracker.queue
        downloadItemsMutable.postValue(mergeDownloads(jsonArray, queue))
    }

    fun removeContent(id: String) {
        dataManager.removeContent(id)
    }

    fun getDownloadStatus(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    /**
     * Wraps one item's fields under a "progress" key. Progress is widened to a double to match the
     * 100.0 used for finished items.
     */
    fun buildProgressJson(id: Int, url: String, state: Int, progress: Int): JsonObject {
        return JsonObject().apply {
            add("progress", JsonObject().apply {
                addProperty("url", url)
                addProperty("state", state)
                addProperty("progress", progress.toDouble())
                addProperty("id", id)
            })
        }
    }

    /**
     * Replaces every "{hash}" placeholder with the current access token, so "a/{hash}/b" with
     * token T gives "a/T/b". A URL without the placeholder is returned unchanged, and a null url
     * becomes an empty string.
     */
    fun replaceHashWithToken(url: String?): String {
        return url?.let {
            if (it.contains("{hash}")) {
                it.replace("{hash}", dataManager.accessToken!!)
            } else {
                it
            }
        } ?: ""
    }

    private val authTokenMutable: MutableLiveData<String?> = MutableLiveData(null)
    val authTokenLiveData: LiveData<String?> = authTokenMutable
    fun buildRefreshTokenJson(): JsonObject {
        return JsonObject().apply {
            addProperty("refreshToken", dataManager.refreshToken)
            addProperty("orgId", base.getOrgId())
        }
    }

    fun refreshAuthToken() {
        compositeDisposable.add(
            dataManager.refreshAccessToken(buildRefreshTokenJson())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { this.onTokenRefreshed(it) }, { this.onTokenRefreshError(it) }
                ))
    }

    /**
     * Stores the new token and its expiry before publishing, so observers of authTokenLiveData get
     * JSON built from the refreshed token.
     */
    private fun onTokenRefreshed(refreshTokenResponse: AuthTokenModel) {
        dataManager.accessToken = refreshTokenResponse.authToken.token
        dataManager.tokenExpiryTime = refreshTokenResponse.authToken.tokenExpiryTime
        authTokenMutable.postValue(buildTokenJson())
    }

    /**
     * Any refresh failure logs out with the download PIN reset flag set to true.
     */
    private fun onTokenRefreshError(throwable: Throwable) {
        logout(true)
    }

    /**
     * Appends to the given array in place and returns it. Every entry of the manager's
     * currentDownloads comes first, then every queued triple, so stored, active and queued items
     * appear in that order.
     */
    fun mergeDownloads(
        jsonArray: JsonArray,
        downloadQueue: Queue<Triple<@JvmSuppressWildcards String, @JvmSuppressWildcards Uri, @JvmSuppressWildcards String>>
    ): JsonArray {
        val allDownloads = downloadManager.currentDownloads
        allDownloads.forEach {
            val json = DownloadUtils.getDownloadJson(it)
            jsonArray.add(json)
        }
        downloadQueue.forEach {
            val json = DownloadUtils.getQueuedJson(it)
            jsonArray.add(json)
        }
        return jsonArray
    }

    /**
     * Each ApiResponseHandler method forwards its arguments unchanged to the SessionViewModel.
     */
    override fun logout(resetDownloadPin: Boolean) {
        base.logout(resetDownloadPin)
    }

    override fun handleError(throwable: RetrofitException?, bundle: Bundle?, type: String?) {
        base.handleError(throwable, bundle, type)
    }

    override fun dispatchRetry(bundle: Bundle?, type: String?) {
        base.dispatchRetry(bundle, type)
    }

    companion object
}
