/*
 * View callback that receives the loaded recipients model to display.
 */
package e.a.a.u.c.notifysms.recipients

import app.ui.login.MvpView
import co.classplus.app.data.model.notifications.NotificationRecipientsModel

interface RecipientsView : MvpView {
    fun showRecipients(recipientsModel: NotificationRecipientsModel)
}
