/*
 * View callbacks for a finished notification send and for showing SMS count details, which may be
 * null.
 */
package e.a.a.u.c.notifysms

import app.ui.login.MvpView
import co.classplus.app.data.model.sms.SmsCountDetailModel

interface NotificationView : MvpView {
    fun onSuccess()
    fun showSmsCount(smsCountDetailModel: SmsCountDetailModel?)
}
