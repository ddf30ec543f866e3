/*
 * Pages through the notifications of one type, using an offset that grows by the size of each page
 * received. loadNotifications resets the offset on refresh and shows progress while it waits.
 * markNotificationRead sends the mark without updating the view, while markAllAsRead reloads the
 * received list from the start on success. A failure goes to handleError with a tag, plus a bundle
 * for loads, that onRetry uses to repeat the same call.
 */
package notification.panel

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** The notification centre's lists: pages of one kind (sent, scheduled, received), marking read. */
class NotificationListPresenter<V : NotificationView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationPresenter<V> {

    /**
     * Number of items already loaded; the next request starts here.
     */
    private var offset = 0
    private var loading = false
    /**
     * Becomes false once a page comes back shorter than PAGE_SIZE.
     */
    override var hasMoreData = true
        private set

    // Where a notification's deeplink is opened from
    override val deeplinkSource = DEEPLINK_SOURCE_NOTIFICATION

    override fun loadNotifications(isRefresh: Boolean, type: String?) {
        // A refresh restarts from the first page and allows paging again.
        if (isRefresh) {
            offset = 0
            hasMoreData = true
        }
        loading = true
        view.showProgress()
        compositeDisposable.add(dataManager.getNotifications(dataManager.accessToken, PAGE_SIZE, offset, type, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // If the view has gone, the response is dropped before the offset advances, so the
                // same page is requested again next time.
                if (!isViewAttached) return@subscribe
                val page = it.data?.notificationResponseList ?: arrayListOf()
                // A full page means more may follow, e.g. 20 items keep paging, while 7 items end
                // it and move the offset from 40 to 47.
                hasMoreData = page.size == PAGE_SIZE
                offset += page.size
                view.dismissProgress()
                view.onNotificationsLoaded(isRefresh, it.data)
            }, {
                // Cleared before the view check, so a failure while the view is detached does not
                // leave the flag set.
                loading = false
                if (!isViewAttached) return@subscribe
                view.dismissProgress()
                // The refresh flag and type are saved so onRetry can repeat this exact request.
                handleError(it as? RetrofitException, Bundle().apply { putBoolean(PARAM_REFRESH, isRefresh); putString(PARAM_TYPE, type) }, API_NOTIFICATIONS)
            }))
    }

    override fun markNotificationRead(_id: String?) {
        // Errors are tagged API_MARK_READ, which onRetry has no branch for, so a failed mark is
        // not repeated.
        compositeDisposable.add(dataManager.markNotificationRead(dataManager.accessToken, _id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, { handleError(it as? RetrofitException, null, API_MARK_READ) }))
    }

    /**
     * On success the received list is reloaded from the first page to show the new read state.
     */
    override fun markAllAsRead() {
        compositeDisposable.add(dataManager.markAllNotificationsRead(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) loadNotifications(true, TYPE_RECEIVED) }, {
                if (!isViewAttached) return@subscribe
                view.dismissProgress()
                handleError(it as? RetrofitException, null, API_MARK_ALL_READ)
            }))
    }

    override fun isLoading() = loading

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            // Without a bundle, the retry loads from the first page with no type filter.
            API_NOTIFICATIONS -> loadNotifications(bundle?.getBoolean(PARAM_REFRESH) ?: true, bundle?.getString(PARAM_TYPE))
            API_MARK_ALL_READ -> markAllAsRead()
        }
    }

    companion object {
        /**
         * The page size sent with every request and used to detect the last page.
         */
        const val PAGE_SIZE = 20
        const val DEEPLINK_SOURCE_NOTIFICATION = 2
        private const val TYPE_RECEIVED = "RECEIVED"
        private const val PARAM_REFRESH = "PARAM_REFRESH"
        private const val PARAM_TYPE = "PARAM_TYPE"
        private const val API_NOTIFICATIONS = "API_NOTIFICATIONS"
        private const val API_MARK_READ = "API_MARK_READ"
        private const val API_MARK_ALL_READ = "API_MARK_ALL_READ"
    }
}
