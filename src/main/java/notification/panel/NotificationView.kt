/*
 * The view contract the notification presenter reports loaded pages to, plus a hook to redraw the
 * list.
 */
package notification.panel

import app.ui.login.MvpView
import co.classplus.app.data.model.notifications.NotificationResponse

interface NotificationView : MvpView {
    fun onNotificationsLoaded(isRefresh: Boolean, notificationResponse: NotificationResponse?)

    fun notifyAdapterChanged()
}
