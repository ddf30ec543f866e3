/*
 * Loads a batch's or course's live classes page by page. From the latest page it keeps the lock,
 * faculty-access and live-active flags and the live card whose credits message the view is shown.
 * fetchLiveClasses advances offset by the number of items it got back and stops paging after a
 * short page; isLoading and hasMore expose that state to the view. startLiveSession and
 * deleteContent each run one request. Every failure goes to handleError with a tag and a Bundle,
 * from which handleRetry rebuilds the call. Downloads go straight to the data manager's content
 * store, keyed by the content id as a string.
 */
package app.livestream

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.data.repository.content.ContentItem
import app.ui.common.utils.ViewUtils
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Pages a batch's (or course's) live classes and recordings, and what decides whether its tutor may go live. */
class LiveStreamPresenterImpl<V : LiveStreamView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LiveStreamPresenter<V> {

    /**
     * Number of items already received for the current listing. It is sent as the next request's
     * offset and reset to 0 when isFirst is true.
     */
    private var offset = 0
    /**
     * True from the moment a listing request is built until it succeeds or fails, even if the view
     * detaches in between.
     */
    private var loading = false
    /**
     * Becomes false once a page returns fewer than PAGE_SIZE items. A fetch with isFirst sets it
     * back to true.
     */
    private var more = true
    private var liveProgress = false
    /**
     * These three flags and liveCard are overwritten by each successful page, so they describe the
     * most recent response only.
     */
    private var batchLocked = false
    private var facultyAccess = false
    private var liveActive = false
    /**
     * Stays null until the first page with data arrives; getCreditsStatus reads its credits
     * message.
     */
    private var liveCard: BatchList.LiveCard? = null

    /**
     * Not declared in LiveStreamPresenter, so only callers holding the concrete type can reach it.
     */
    fun getLiveCard() = liveCard

    override fun fetchLiveClasses(isFirst: Boolean, search: String, itemId: Int, itemType: Int) {
        // isFirst restarts paging before the request is built: offset goes back to 0 and more back
        // to true.
        if (isFirst) {
            offset = 0
            more = true
        }
        // offset is read when the request below is built. Two calls made before the first returns
        // therefore ask for the same page; isLoading lets the caller avoid that.
        loading = true
        mvpView.showProgress()
        // An empty search is passed as null, so the search parameter is left out; limit is
        // PAGE_SIZE.
        compositeDisposable.add(dataManager.getLiveClassVideos(dataManager.accessToken, itemType, itemId, search.ifEmpty { null }, PAGE_SIZE, offset)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                loading = false
                // loading is cleared before this check, so a view that detached mid-request does
                // not leave it stuck at true.
                if (!isViewAttached) return@subscribe
                mvpView.dismissProgress()
                // A response without data ends here: offset and more stay as they were, and the
                // view receives no listing.
                val listing = response.data ?: return@subscribe
                val count = listing.list?.size ?: 0
                // Example: pages of 20, 20 and 7 items move offset 0 → 20 → 40 → 47, and the page
                // of 7 sets more to false. A last page of exactly 20 leaves more true, so one
                // further request returns 0 items and then sets it false.
                offset += count
                more = count == PAGE_SIZE
                batchLocked = ViewUtils.isFlagSet(listing.isBatchLocked)
                facultyAccess = ViewUtils.isFlagSet(listing.facultyAccess)
                liveActive = ViewUtils.isFlagSet(listing.isLiveActive)
                liveCard = listing.liveCard
                mvpView.onLiveClassListed(listing, isFirst)
                // Runs after the listing is delivered, so the credits notice uses the live card
                // from this same page.
                getCreditsStatus()?.let { mvpView.showCreditsExhaustedInfo(it) }
            }, {
                loading = false
                if (!isViewAttached) return@subscribe
                mvpView.dismissProgress()
                // Errors that are not RetrofitException reach handleError as null. The Bundle
                // holds search, id and type so handleRetry can rebuild the request, and a retry
                // always restarts from the first page.
                handleError(it as? RetrofitException, Bundle().apply {
                    putString(PARAM_SEARCH, search)
                    putInt(PARAM_ID, itemId)
                    putInt(PARAM_TYPE, itemType)
                }, API_LIVE_CLASSES)
            }))
    }

    // Only the tutor manages the live classes (goes live, deletes, downloads)
    override fun canGoLive() = isTutor()

    override fun resetState() {
        liveProgress = false
    }

    /**
     * Null before any page has loaded, or when the latest live card carries no credits message.
     */
    override fun getCreditsStatus(): CreditsExhaustedMessage? = liveCard?.creditsExhaustedMessage

    override fun getDownloadStatus(id: String) = dataManager.getContentStatus(id)

    override fun cancelDownload(id: String) = dataManager.removeContent(id)

    // The item's download as the content store keeps it: a cancelled one leaves the store, another is kept downloading
    override fun updateDownloadStatus(contentBaseModel: ContentBaseModel, itemId: Int) {
        // Status 4 (STATUS_CANCELLED) removes the item under its string id. That is the same key
        // getDownloadStatus and cancelDownload use.
        if (contentBaseModel.status == STATUS_CANCELLED) return dataManager.removeContent(contentBaseModel.id.toString())
        // Every other status is enqueued; 0 is stored as 1. So status 0 is saved as 1, while
        // status 2 stays 2.
        dataManager.enqueueDownload(ContentItem(contentBaseModel.id.toString(), contentBaseModel.name, "", if (contentBaseModel.status == 0) 1 else contentBaseModel.status, "",
            contentBaseModel.url, itemId, contentBaseModel.vidKey, null, contentBaseModel.courseName))
    }

    override fun setLiveProgress(inProgress: Boolean) {
        liveProgress = inProgress
    }

    // A live class's details (its details sheet)
    override fun startLiveSession(showDetails: Boolean, sessionId: Int, isAgora: Int) {
        // Sends sessionId and isAgora, then passes the returned data to onLiveClassInfo with
        // sendMessageOnBack false. Nothing is shown if the response has no data.
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getLiveSessionVideos(dataManager.accessToken, sessionId, isAgora)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                mvpView.dismissProgress()
                it.data?.let { data -> mvpView.onLiveClassInfo(data, false) }
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.dismissProgress()
                // The Bundle lets handleRetry repeat the same sessionId and isAgora request.
                handleError(it as? RetrofitException, Bundle().apply {
                    putInt(PARAM_ID, sessionId)
                    putInt(PARAM_IS_AGORA, isAgora)
                }, API_LIVE_INFO)
            }))
    }

    override fun deleteContent(contentBaseModel: ContentBaseModel) {
        mvpView.showProgress()
        // isAgora travels in a JSON body on this delete. On success the server's message is
        // toasted and the view reloads its list.
        compositeDisposable.add(dataManager.deleteLiveVideo(dataManager.accessToken, contentBaseModel.id, JsonObject().apply { addProperty("isAgora", contentBaseModel.isAgora) })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                mvpView.dismissProgress()
                mvpView.showToast(it.message)
                mvpView.reloadList()
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.dismissProgress()
                // No Bundle is kept, so retrying API_DELETE only reloads the list; it does not
                // resend the delete.
                handleError(it as? RetrofitException, null, API_DELETE)
            }))
    }

    override fun isBatchLocked() = batchLocked

    override fun isFacultyAccess() = facultyAccess

    override fun isLiveActive() = liveActive

    override fun isLoading() = loading

    override fun hasMore() = more

    /**
     * Unknown tags do nothing. A null bundle skips the two retries that need one, and a missing
     * int key reads as 0.
     */
    override fun handleRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_LIVE_CLASSES -> bundle?.let { fetchLiveClasses(true, it.getString(PARAM_SEARCH) ?: "", it.getInt(PARAM_ID), it.getInt(PARAM_TYPE)) }
            API_LIVE_INFO -> bundle?.let { startLiveSession(true, it.getInt(PARAM_ID), it.getInt(PARAM_IS_AGORA)) }
            API_DELETE -> mvpView.reloadList()
        }
    }

    companion object {
        /**
         * Serves both as the request limit and as the full-page test that decides more.
         */
        private const val PAGE_SIZE = 20
        /**
         * Only this status removes an item from the content store; every other status is enqueued.
         */
        private const val STATUS_CANCELLED = 4
        private const val API_LIVE_CLASSES = "API_LIVE_CLASSES"
        private const val API_LIVE_INFO = "API_LIVE_INFO"
        private const val API_DELETE = "API_DELETE"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
        private const val PARAM_ID = "PARAM_ID"
        private const val PARAM_TYPE = "PARAM_TYPE"
        private const val PARAM_IS_AGORA = "PARAM_IS_AGORA"
    }
}
