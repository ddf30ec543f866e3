/*
 * Robolectric tests that drive the notification screens end to end against the test server held by
 * the ApiStandIn rule, checking what each screen shows and what the server stored. Robolectric
 * launches no activity by itself, so each hop is made by hand: a click records an intent on the
 * shadow, the next activity is built from that intent, and results are handed back through
 * receiveResult.
 */
package co.classplus.app.ui.common.notifications

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.NotificationRoutes
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity
import co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.classplus.app.ui.common.notifications.details.NotificationDetailActivity
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.classplus.app.waitFor
import e.a.a.u.c.notifysms.SmsInfoBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CreateNotificationTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own ApiStandIn; the
     * get: target puts the annotation on the getter, where JUnit looks for rules.
     */
    @get:Rule
    val api = ApiStandIn()

    /**
     * Opens the create screen as a user would: the panel's create button is clicked, and the
     * intent the panel recorded is used to build the create activity.
     */
    private fun openCreate(): CreateNotificationsActivity {
        val centre = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()
        centre.findViewById<android.view.View>(R.id.btn_create_notification).performClick()
        return Robolectric.buildActivity(CreateNotificationsActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // Chooses recipients on their screen, as the create screen opens it, and hands the choice back
    private fun CreateNotificationsActivity.chooseRecipients(vararg names: String) {
        // The click starts the recipients screen for a result; the request is taken off the
        // shadow's queue and kept for the reply.
        findViewById<TextView>(R.id.tv_recipients).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(NotificationRecipientsActivity::class.java, request.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_recipients)
        waitFor { list.adapter != null }
        names.forEach { name ->
            screen.findViewById<EditText>(R.id.et_search).setText(name)
            // RecyclerView makes view holders only during layout, so without this the lookup
            // returns null; position 0 is the search's first match, so each name must bring its
            // recipient to the top.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        screen.findViewById<TextView>(R.id.btn_done).performClick()
        // Hands the recipients screen's result code and intent to the create screen under the
        // original request.
        shadowOf(this).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aNotificationIsSentAsSmsToItsRecipients() {
        val create = openCreate()
        create.findViewById<EditText>(R.id.et_message).setText("Holiday on Friday")
        create.findViewById<CheckBox>(R.id.cb_sms).isChecked = true
        // The count fills in only after the message is read, so it is awaited; the 17 characters
        // fit in 1 SMS.
        waitFor { create.text(R.id.tv_sms_count).isNotEmpty() }
        assertEquals("17 characters · 1 SMS · 100 SMS left", create.text(R.id.tv_sms_count))
        create.chooseRecipients("Maths", "Science")
        // The screen joins the ids with a comma and a space, while the server receives them joined
        // by a bare comma.
        assertEquals("BATCH_11, BATCH_12", create.text(R.id.tv_recipients))
        create.findViewById<TextView>(R.id.btn_send).performClick()
        waitFor { create.isFinishing }
        val sent = api.server.notifications.notifications.last()
        assertEquals(listOf("SENT", "Holiday on Friday", "BATCH_11,BATCH_12"), listOf(sent.kind, sent.message, sent.recipients))
        // One SMS goes to each of two batches, so 100 − 1 × 2 = 98 are left.
        assertEquals(98, api.server.notifications.smsLeft)
    }

    @Test
    fun theSmsInfoSheetShowsTheServersNotes() {
        val create = openCreate()
        create.findViewById<CheckBox>(R.id.cb_sms).isChecked = true
        create.findViewById<EditText>(R.id.et_message).setText("Hello")
        waitFor { create.findViewById<android.view.View>(R.id.iv_sms_info).visibility == android.view.View.VISIBLE }
        create.findViewById<android.view.View>(R.id.iv_sms_info).performClick()
        // The sheet is found by its class name used as its tag; its view stays null until the
        // fragment transaction runs.
        waitFor { (create.supportFragmentManager.findFragmentByTag(SmsInfoBottomSheet::class.java.name) as? SmsInfoBottomSheet)?.view != null }
        val list = create.supportFragmentManager.findFragmentByTag(SmsInfoBottomSheet::class.java.name)!!.requireView().findViewById<RecyclerView>(R.id.info_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Each recipient receives the whole message", (list.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text.toString())
    }

    @Test
    fun recipientsAreSearchedHighlightedAndSelected() {
        val create = openCreate()
        create.findViewById<TextView>(R.id.tv_recipients).performClick()
        val screen = Robolectric.buildActivity(NotificationRecipientsActivity::class.java, shadowOf(create).nextStartedActivityForResult.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_recipients)
        waitFor { list.adapter != null }
        assertEquals(6, list.adapter!!.itemCount) // the first six, until all are asked for
        screen.findViewById<TextView>(R.id.tv_view_all).performClick()
        assertEquals(7, list.adapter!!.itemCount)
        // The lowercase query still matches titles such as Class 12 Physics, so the search ignores
        // case.
        screen.findViewById<EditText>(R.id.et_search).setText("class 1")
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        val title = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_recipient_title).text as Spanned
        assertEquals("Class 12 Physics", title.toString())
        // The first span on the title marks the match: the 7 characters of class 1 run from 0 to
        // 7.
        assertEquals(0 to 7, title.getSpanStart(title.getSpans(0, title.length, Any::class.java)[0]) to title.getSpanEnd(title.getSpans(0, title.length, Any::class.java)[0]))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<TextView>(R.id.btn_done).performClick()
        assertEquals(arrayListOf("BATCH_14"), shadowOf(screen).resultIntent.getStringArrayListExtra(NotificationRecipientsActivity.PARAM_RECIPIENTS))
    }

    @Test
    fun aRadioRecipientPickedInASearchUnpicksTheOneOutsideIt() {
        // The two act as radio choices: All parents, picked in the second search, unpicks All
        // students even though that row is no longer on screen, so only one id remains.
        val create = openCreate()
        create.chooseRecipients("All students", "All parents")
        assertEquals("ALL_PARENTS", create.text(R.id.tv_recipients))
    }

    @Test
    fun aScheduleInThePastIsRefused() {
        val create = openCreate()
        // The date picked is one day back, which puts any time on it before now.
        create.findViewById<TextView>(R.id.tv_schedule).performClick()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs the work posted when the date was confirmed, so the time picker is showing before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Choose a time that is not in the past", ShadowToast.getTextOfLatestToast())
        assertEquals("Send now", create.text(R.id.tv_schedule))
    }

    @Test
    fun aScheduledNotificationIsEdited() {
        // Two days ahead keeps the seeded schedule in the future; the same pattern builds both the
        // stored value and the expected label.
        val at = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        val scheduledAt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(at.time)
        api.server.notifications.notifications.add(NotificationRoutes.Notification().apply {
            _id = "s1"; kind = "SCHEDULED"; message = "Test on Monday"; recipients = "BATCH_11"; this.scheduledAt = scheduledAt
        })
        val centre = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()
        // The panel holds one list fragment per notification type; the SCHEDULED one is used.
        val scheduled = centre.supportFragmentManager.fragments.filterIsInstance<notification.panel.NotificationListFragment>().first { it.notificationType == "SCHEDULED" }
        val rows = scheduled.requireView().findViewById<RecyclerView>(R.id.rv_notification)
        waitFor { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        detail.findViewById<TextView>(R.id.btn_edit).performClick()
        val edit = Robolectric.buildActivity(CreateNotificationsActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
        // The label shows the stored schedule, so the create screen starts from the existing
        // notification.
        assertEquals("Scheduled for $scheduledAt", edit.text(R.id.tv_schedule))
        edit.findViewById<EditText>(R.id.et_message).setText("Test moved to Tuesday")
        edit.findViewById<TextView>(R.id.btn_send).performClick()
        waitFor { edit.isFinishing }
        val stored = api.server.notifications.notifications.first { it._id == "s1" }
        // Record s1 is fetched again: the edit changed its message in place and kept its kind and
        // schedule.
        assertEquals(listOf("SCHEDULED", "Test moved to Tuesday", scheduledAt), listOf(stored.kind, stored.message, stored.scheduledAt))
    }
}
