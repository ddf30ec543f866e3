/*
 * Presenter contract with a single call that loads notification recipients.
 */
package e.a.a.u.c.notifysms.recipients

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface RecipientsPresenter<V: MvpView> : MvpPresenter<V> {
    fun fetchRecipients()
}
