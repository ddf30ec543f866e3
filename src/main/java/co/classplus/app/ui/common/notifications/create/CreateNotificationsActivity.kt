/*
 * Builds a notification from the message field, the SMS checkbox, the recipient list and an
 * optional schedule, and hands it to the presenter as a JSON string. When an existing notification
 * came in the Intent, its _id makes the save an edit; otherwise a new notification is created.
 * Recipients come back from NotificationRecipientsActivity through onActivityResult. The SMS count
 * is fetched again each time the text or the checkbox changes, and the presenter answers through
 * showSmsCount. The presenter is attached in onCreate before any listener can fire and detached in
 * onDestroy, and onSuccess closes the screen.
 */
package co.classplus.app.ui.common.notifications.create

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import co.classplus.app.R
import co.classplus.app.data.model.notifications.NotificationData
import co.classplus.app.data.model.sms.SmsCountDetailModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import e.a.a.u.c.notifysms.NotificationPresenter
import e.a.a.u.c.notifysms.NotificationView
import e.a.a.u.c.notifysms.SmsInfoBottomSheet
import kotlinx.android.synthetic.main.activity_create_notification.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Creates a notification, or edits a scheduled one (PARAM_NOTIFICATION_DATA): its message, also as SMS (with the
 * server's count of the SMS it takes), its recipients and when it is sent (now, or a time that is not past).
 */
class CreateNotificationsActivity : BaseActivity(), NotificationView {

    @Inject
    lateinit var presenter: NotificationPresenter<NotificationView>

    /**
     * The notification being edited, or null when creating one; in send, its _id chooses between
     * edit and create.
     */
    private var editing: NotificationData? = null
    /**
     * Replaced as a whole by the picker's result, and sending is refused while it is empty.
     */
    private var recipients = ArrayList<String>()
    /**
     * Null means the notification is sent now.
     */
    private var scheduledAt: Calendar? = null
    /**
     * One format parses the stored schedule, writes the label and writes the value that is sent,
     * so all three have minute precision; Locale.US keeps the text independent of the device's
     * locale.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_notification)
        // Injection must come before attachView, because the presenter is lateinit until then.
        activityComponent.inject(this)
        presenter.attachView(this)
        editing = intent.getSerializableExtra("PARAM_NOTIFICATION_DATA") as? NotificationData
        editing?.let { notification ->
            et_message.setText(notification.message)
            // The stored recipients are one comma-separated string, and blank pieces are dropped:
            // "12,,34" becomes [12, 34], and null becomes an empty list.
            recipients = ArrayList(notification.recipients?.split(",")?.filter { it.isNotBlank() } ?: listOf())
            // SimpleDateFormat.parse throws on a value that does not match the format.
            notification.scheduledAt?.let { scheduledAt = parseSchedule(it) }
        }
        // The labels are drawn once from the initial state; after that they are redrawn only where
        // that state changes.
        showRecipientsCount()
        showSchedule()
        et_message.doAfterTextChanged { countSms() }
        cb_sms.setOnCheckedChangeListener { _, _ -> countSms() }
        tv_recipients.setOnClickListener {
            // The picker gets the current list under PARAM_RECIPIENTS and returns its choice under
            // the same key.
            startActivityForResult(Intent(this, NotificationRecipientsActivity::class.java)
                .putStringArrayListExtra(NotificationRecipientsActivity.PARAM_RECIPIENTS, recipients), REQUEST_RECIPIENTS)
        }
        tv_schedule.setOnClickListener { pickSchedule() }
        btn_send.setOnClickListener { send() }
    }

    private fun parseSchedule(date: String) = Calendar.getInstance().apply { time = format.parse(date)!! }

    /**
     * A count is requested only while SMS is ticked and the message is not blank; otherwise the
     * old count and the info icon are cleared.
     */
    private fun countSms() {
        if (cb_sms.isChecked && et_message.text.isNotBlank()) presenter.fetchSmsCount(et_message.text.toString(), "sms")
        else {
            tv_sms_count.text = ""
            iv_sms_info.visibility = View.GONE
        }
    }

    private fun pickSchedule() {
        // The dialogs open on the existing schedule, or else on the current time.
        val now = scheduledAt ?: Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val chosen = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }
                // A past time is refused and the previous schedule is kept; the label is redrawn
                // in either case.
                if (presenter.isBeforeNow(chosen)) showToast(getString(R.string.schedule_time_passed))
                else scheduledAt = chosen
                showSchedule()
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showSchedule() {
        tv_schedule.text = scheduledAt?.let { getString(R.string.scheduled_for, format.format(it.time)) } ?: getString(R.string.send_now)
    }

    private fun showRecipientsCount() {
        tv_recipients.text = if (recipients.isEmpty()) getString(R.string.select_recipients) else recipients.joinToString(", ")
    }

    private fun send() {
        val scheduled = scheduledAt
        // The checks run in order, and the schedule is checked again because time passes after
        // picking. For example, 10:05 picked at 10:00 is refused if Send is pressed at 10:06.
        when {
            et_message.text.isBlank() -> showToast(getString(R.string.enter_message))
            recipients.isEmpty() -> showToast(getString(R.string.no_recipients_selected))
            scheduled != null && presenter.isBeforeNow(scheduled) -> showToast(getString(R.string.schedule_time_passed))
            else -> {
                // Gives, for example, {"message":"Hi","recipients":["12","34"],"sendSms":1}.
                val data = JsonObject().apply {
                    addProperty("message", et_message.text.toString())
                    add("recipients", JsonArray().apply { recipients.forEach { add(it) } })
                    addProperty("sendSms", if (cb_sms.isChecked) 1 else 0)
                    // With no scheduledAt, the notification is sent now.
                    if (scheduled != null) addProperty("scheduledAt", format.format(scheduled.time))
                }.toString()
                val id = editing?._id
                if (id == null) presenter.createNotification(data) else presenter.editNotification(data, id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the list as it is; RESULT_OK without the extra empties it.
        if (requestCode == REQUEST_RECIPIENTS && resultCode == Activity.RESULT_OK) {
            recipients = data?.getStringArrayListExtra(NotificationRecipientsActivity.PARAM_RECIPIENTS) ?: ArrayList()
            showRecipientsCount()
        }
    }

    override fun onSuccess() {
        // Called by the presenter after a create or an edit succeeds.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showSmsCount(smsCountDetailModel: SmsCountDetailModel?) {
        // A null answer leaves the previous count showing.
        val count = smsCountDetailModel ?: return
        tv_sms_count.text = getString(R.string.sms_count, count.length, count.smsCount, count.smsLeft)
        val info = count.info
        // The info list opens in a bottom sheet, and the icon is hidden when the list is empty.
        iv_sms_info.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
        iv_sms_info.setOnClickListener { SmsInfoBottomSheet.newInstance(info ?: arrayListOf()).show(supportFragmentManager, SmsInfoBottomSheet::class.java.name) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * The request code matched in onActivityResult.
         */
        private const val REQUEST_RECIPIENTS = 103
    }
}
