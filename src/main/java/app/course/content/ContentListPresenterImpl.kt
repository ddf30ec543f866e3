/*
 * Loads a course folder's content page by page through the data manager. It keeps an offset, a
 * has-more flag and a loading flag between calls, and reports results to the attached view on the
 * UI scheduler. Each network call is added to the shared composite disposable, and each callback
 * returns early once the view is detached. Failures pack the call's arguments into a Bundle under
 * a tag, so retryApiCall can replay the same call. Purchases and course events follow the same
 * pattern, while offline download actions go straight to the data manager.
 */
package app.course.content

import android.os.Bundle
import app.attestation.AppConstants
import app.attestation.Logger2
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.data.repository.content.ContentItem
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter implementation for CourseContentFragment.
 * Handles content loading with pagination and search logic.
 */
class ContentListPresenterImpl<V : ContentListView> @Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentListPresenter<V> {

    /**
     * Offset of the next page to request; it grows by pageSize only after a full page and goes
     * back to 0 only through resetPagination.
     */
    private var pageOffset = 0
    private val pageSize = 20
    private var searchText: String? = null
    /**
     * Stays true until a page comes back shorter than pageSize.
     */
    private var hasMore = true
    /**
     * Set at the start of each load and cleared in either callback; it stays true if the view
     * detaches first, because both callbacks return before clearing it.
     */
    private var loading = false

    /**
     * A folderId of -1 sends no folder, and the free-content flag is sent only when it equals 1,
     * so 0 or any other value becomes null in the request.
     */
    override fun loadContentList(folderId: Int, courseId: Int?, isFreeContentFlag: Int?) {
        loading = true
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getCourseContent(
                dataManager.getAccessToken(), if (folderId == -1) null else folderId, pageSize, pageOffset, searchText, courseId,
                isFreeContentFlag?.takeIf { it == 1 },
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { response ->
                    if (!isViewAttached) return@subscribe
                    loading = false
                    mvpView.dismissProgress()

                    // Both the batch model and its list are asserted non-null, so a response
                    // missing either one throws here.
                    val contentModel = response.batchContentModel!!
                    val contentList = contentModel.contentList!!
                    // Example with pageSize 20: a page of 20 items keeps hasMore true and moves
                    // the offset from 0 to 20, while a page of 7 sets hasMore false and leaves the
                    // offset unchanged.
                    hasMore = contentList.size >= pageSize
                    if (hasMore) pageOffset += pageSize

                    mvpView.showContentList(contentModel)
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    loading = false
                    mvpView.dismissProgress()

                    val retrofitException = throwable as? RetrofitException
                    // A 406 status shows the server's message directly; any other failure,
                    // including a non-Retrofit error that reaches handleApiError as null, goes
                    // there with a retry bundle.
                    if (retrofitException != null && retrofitException.statusCode == 406) {
                        mvpView.showError(retrofitException.errorMessage)
                    } else {
                        val bundle = Bundle().apply {
                            putInt("PARAM_FOLDER_ID", folderId)
                            // Optional values are stored only when present, so retryApiCall can
                            // use containsKey to restore them as null.
                            courseId?.let { putInt("PARAM_COURSE_ID", it) }
                            isFreeContentFlag?.let { putInt("PARAM_IS_FREE_CONTENT", it) }
                        }
                        handleApiError(retrofitException, bundle, "API_GET_CONTENT")
                    }
                },
            ),
        )
    }

    /**
     * Builds a stored download entry typed as video from the model, with status defaulting to -1;
     * the duration comes from Logger2.parseDuration, or from the millisecond field if that call
     * throws.
     */
    fun buildDownloadItem(model: ContentBaseModel, topicId: Int, quizIds: String?) = ContentItem(
        model.id.toString(), model.name, model.description, model.status ?: -1, AppConstants.ContentTypeValue.VIDEO.value.toString(),
        model.url, topicId, model.vidKey, try {
            Logger2.parseDuration(model.duration)
        } catch (e: Exception) {
            model.durationInMiliSecond
        }, model.courseName,
    ).apply {
        host = model.host
        lastSeek = model.lastSeek
        videoCountAvailable = model.videoCountAvailable ?: -1
        videoDurationAvailable = model.videoDurationAvailable
        videoMaxDuration = model.videoMaxDuration
        videoMaxCount = model.videoMaxCount
        // A max count or duration of exactly -1 turns the matching limit off (0); null or any
        // other value leaves it on (1).
        videoMaxCountEnabled = if (model.videoMaxCount != null && model.videoMaxCount == -1) 0 else 1
        videoMaxDurationEnabled = if (model.videoMaxDuration != null && model.videoMaxDuration == -1L) 0 else 1
        securedDownloads = model.securedDownloads
        progress = -1
        playbackPosition = -1
        fileSize = "-1"
        downloadId = "-1"
        fileName = "-1"
        filePath = "-1"
        // With quizIds present, the entry's type becomes document, quizIds is stored as its
        // document name, and the outside-app PDF permission is copied from the model.
        if (quizIds!=null) {
            documentName = quizIds
            type = AppConstants.ContentTypeValue.DOCUMENT.value.toString()
            allowOutsideAppPdfDownload = model.isAllowOutSideAppPdfDownload

        }
    }

    override fun hasMoreContent(): Boolean = hasMore
    override fun isLoadingContent(): Boolean = loading

    /**
     * Only the offset is reset; hasMore and the search text keep their values until the next load
     * or setSearchText.
     */
    override fun resetPagination() {
        pageOffset = 0
    }

    override fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    override fun getSearchText(): String? = searchText

    /**
     * isCouponApplied is always sent as 0 in this body.
     */
    fun buildPurchaseBody(orderId: String, paymentTransactionId: String, totalAmount: Long, state: String) = JsonObject().apply {
        addProperty("orderId", orderId)
        addProperty("paymentTransactionId", paymentTransactionId)
        addProperty("totalAmount", totalAmount)
        addProperty("state", state)
        addProperty("isCouponApplied", 0)
    }

    fun buildCourseEventBody(folderId: Int, contentId: Int, contentType: Int) = JsonObject().apply {
        addProperty("folderId", folderId)
        addProperty("contentId", contentId)
        addProperty("contentType", contentType)
    }

    /**
     * Posts a course event; success only checks that the view is attached, and failure passes the
     * four arguments in a bundle to handleCourseEventError for retry.
     */
    override fun fetchContentInfo(courseId: Int, contentId: Int, contentType: Int, folderId: Int) {
        compositeDisposable.add(
            dataManager.createEvent(dataManager.getAccessToken(), courseId, buildCourseEventBody(folderId, contentId, contentType)).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                {
                    if (!isViewAttached) return@subscribe
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    val bundle = Bundle().apply {
                        putInt("PARAM_COURSE_ID", courseId)
                        putInt("PARAM_FOLDER_ID", folderId)
                        putInt("PARAM_CONTENT_ID", contentId)
                        putInt("PARAM_CONTENT_TYPE", contentType)
                    }
                    handleCourseEventError(throwable as? RetrofitException, bundle, "API_POST_COURSE_EVENT")
                },
            ),
        )
    }

    override fun downloadContentOffline(model: ContentBaseModel, topicId: Int, quizIds: String?) {
        dataManager.addContent(buildDownloadItem(model, topicId, quizIds))
    }

    override fun removeDownload(downloadId: String) {
        dataManager.removeContent(downloadId)
    }

    override fun getDownloadStatus(id: String): Int = dataManager.getContentStatus(id)

    /**
     * Replays a failed call from the tag and bundle packed by its error callback. The content tag
     * asserts a non-null bundle, the other two tags skip the retry when the bundle is null, and an
     * unknown tag does nothing.
     */
    override fun retryApiCall(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_CONTENT" -> {
                loadContentList(
                    bundle!!.getInt("PARAM_FOLDER_ID"),
                    if (bundle.containsKey("PARAM_COURSE_ID")) bundle.getInt("PARAM_COURSE_ID") else null,
                    if (bundle.containsKey("PARAM_IS_FREE_CONTENT")) bundle.getInt("PARAM_IS_FREE_CONTENT") else null,
                )
            }

            "API_PURCHASE_COURSE" -> {
                bundle?.let {
                    // Missing strings fall back to empty, a missing amount to 0 and a missing flag
                    // to false, while the state key may come back null.
                    purchaseCourse(
                        it.getString("PARAM_ORDER_ID", ""),
                        it.getString("PARAM_TRANSACTION_ID", ""),
                        it.getLong("PARAM_AMOUNT"), it.getBoolean("PARAM_SET_DEF"),
                        it.getString("PARAM_SELECTED_STATE_NAME", ""),
                        it.getString("PARAM_SELECTED_STATE_KEY"),
                    )
                }
            }

            "API_POST_COURSE_EVENT" -> {
                bundle?.let {
                    fetchContentInfo(
                        it.getInt("PARAM_COURSE_ID"),
                        it.getInt("PARAM_CONTENT_ID"),
                        it.getInt("PARAM_CONTENT_TYPE"),
                        it.getInt("PARAM_FOLDER_ID"),
                    )
                }
            }
        }
    }

    /**
     * Subscribes the cart with the order, transaction, amount and state name. On success it saves
     * the chosen state only when isSetDefaultSelected is true, then tells the view the purchase is
     * done.
     */
    fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        productPrice: Long,
        isSetDefaultSelected: Boolean,
        stateName: String,
        stateKey: String?,
    ) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.getAccessToken(), buildPurchaseBody(orderId, razorpayTransactionId, productPrice, stateName),
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                {
                    if (!isViewAttached) return@subscribe
                    mvpView.dismissProgress()
                    if (isSetDefaultSelected) {
                        dataManager.saveSelectedState(stateKey, stateName)
                    }
                    mvpView.onPurchaseDone()
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.dismissProgress()
                    val bundle = Bundle().apply {
                        putString("PARAM_ORDER_ID", orderId)
                        putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                        putLong("PARAM_AMOUNT", productPrice)
                        putBoolean("PARAM_SET_DEF", isSetDefaultSelected)
                        putString("PARAM_SELECTED_STATE_NAME", stateName)
                        putString("PARAM_SELECTED_STATE_KEY", stateKey)
                    }
                    handleApiError(it as? RetrofitException, bundle, "API_PURCHASE_COURSE")
                },
            ),
        )
    }
}
