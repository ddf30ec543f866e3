/*
 * Contract the notification list drives: paged loading with refresh, loading and more-data flags
 * for scroll paging, read marking and deeplink source.
 */
package notification.panel

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface NotificationPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadNotifications(isRefresh: Boolean, type: String?)

    fun markNotificationRead(_id: String?)

    val hasMoreData: Boolean

    fun markAllAsRead()

    fun isLoading(): Boolean

    fun setLoading(isLoading: Boolean)

    val deeplinkSource: Int
}
