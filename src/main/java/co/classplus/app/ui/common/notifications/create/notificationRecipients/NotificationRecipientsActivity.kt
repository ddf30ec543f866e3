/*
 * Lets the user pick notification recipients. onCreate wires the search box, the view-all link,
 * the select-all box and the Done button, then asks the presenter to fetch. The presenter answers
 * through showRecipients, which builds the adapter, and the adapter reports row clicks back
 * through onRecipientClicked. Until showRecipients runs, the adapter is null and the controls do
 * nothing, and Done returns an empty list.
 */
package co.classplus.app.ui.common.notifications.create.notificationRecipients

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import co.classplus.app.R
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.model.notifications.RecipientModel
import co.classplus.app.ui.base.BaseActivity
import e.a.a.u.c.notifysms.recipients.RecipientAdapter
import e.a.a.u.c.notifysms.recipients.RecipientsPresenter
import e.a.a.u.c.notifysms.recipients.RecipientsView
import kotlinx.android.synthetic.main.activity_notification_recipients.*
import javax.inject.Inject

/** Chooses a notification's recipients from the server's list (PARAM_RECIPIENTS: the values chosen before and after). */
class NotificationRecipientsActivity : BaseActivity(), RecipientsView, RecipientAdapter.OnRecipientClickListener {

    @Inject
    lateinit var presenter: RecipientsPresenter<RecipientsView>

    private var adapter: RecipientAdapter? = null
    private var allRecipients = ArrayList<RecipientModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_recipients)
        activityComponent.inject(this)
        presenter.attachView(this)
        rv_recipients.layoutManager = LinearLayoutManager(this)
        // A null or blank query passes null to the filter; any other text is passed as typed.
        et_search.doAfterTextChanged { text -> adapter?.filter(if (text.isNullOrBlank()) null else text.toString()) }
        tv_view_all.setOnClickListener {
            // Lifts the adapter's row limit and redraws the whole list, then hides the link. The
            // link comes back only if showRecipients runs again with more than six recipients.
            adapter?.setLimitEnabled(false)
            adapter?.notifyDataSetChanged()
            tv_view_all.visibility = View.GONE
        }
        // Passes 1 when the box has just been checked and 0 when unchecked, so one click sets or
        // clears the selection through the adapter.
        cb_select_all.setOnClickListener { adapter?.applySelectionToAll(if (cb_select_all.isChecked) 1 else 0) }
        btn_done.setOnClickListener {
            // The result holds the value of each selected recipient, in this list's order, under
            // the same key that showRecipients reads the earlier choice from.
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(PARAM_RECIPIENTS,
                ArrayList(allRecipients.filter { it.isSelected }.map { it.value })))
            finish()
        }
        presenter.fetchRecipients()
    }

    override fun showRecipients(recipientsModel: NotificationRecipientsModel) {
        // A null list from the server is treated as empty, which leaves the list blank and hides
        // view-all.
        allRecipients = recipientsModel.recipients ?: ArrayList()
        val chosen = intent.getStringArrayListExtra(PARAM_RECIPIENTS) ?: arrayListOf()
        // A recipient is marked selected when its value was in the earlier choice. For example, a
        // choice of [a, x] against server values a and b selects only a, so an untouched Done
        // returns [a].
        allRecipients.forEach { it.isSelected = chosen.contains(it.value) }
        adapter = RecipientAdapter(this, allRecipients, this)
        rv_recipients.adapter = adapter
        // View-all appears only above six recipients: seven shows it, six hides it.
        tv_view_all.visibility = if (allRecipients.size > 6) View.VISIBLE else View.GONE
        cb_select_all.isChecked = adapter?.isAllSelected() == true
    }

    override fun onRecipientClicked(recipient: RecipientModel, isApplyAllClick: Boolean) {
        // A click from select-all skips this, because the box already holds the state it just
        // applied. A single-row click recomputes it, so clearing one row unchecks the box.
        if (!isApplyAllClick) cb_select_all.isChecked = adapter?.isAllSelected() == true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_RECIPIENTS = "PARAM_RECIPIENTS"
    }
}
