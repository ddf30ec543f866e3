/*
 * Presenter contract for sending or editing a notification from JSON text, checking a time against
 * now, and requesting an SMS count.
 */
package e.a.a.u.c.notifysms

import app.ui.login.MvpPresenter
import app.ui.login.MvpView
import java.util.Calendar

interface NotificationPresenter<V : MvpView> : MvpPresenter<V> {
    fun createNotification(data: String?)
    fun editNotification(data: String?, id : String?)
    fun isBeforeNow(dateTimeCalendar: Calendar) : Boolean
    fun fetchSmsCount(message: String?, type: String)
}
