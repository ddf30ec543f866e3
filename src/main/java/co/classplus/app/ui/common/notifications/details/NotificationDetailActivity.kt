/*
 * Shows the notification's message, recipients and time, taken from the Intent. For PARAM_TYPE
 * SCHEDULED, an edit button opens the create screen with the same notification. When that screen
 * returns RESULT_OK, this screen also returns RESULT_OK and closes, passing the outcome back to
 * whoever opened it.
 */
package co.classplus.app.ui.common.notifications.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.classplus.app.R
import co.classplus.app.data.model.notifications.NotificationData
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity
import kotlinx.android.synthetic.main.activity_notification_detail.*

/** A sent or scheduled notification (PARAM_NOTIFICATION_DATA); a scheduled one can be edited. */
class NotificationDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_detail)
        // The extra must be a NotificationData; the cast throws if it is missing or of another
        // type.
        val notification = intent.getSerializableExtra("PARAM_NOTIFICATION_DATA") as NotificationData
        tv_message.text = notification.message
        tv_recipients.text = notification.recipients
        // The scheduled time is shown when present; createdAt is used when scheduledAt is null.
        tv_time.text = notification.scheduledAt ?: notification.createdAt
        // Any other type leaves btn_edit's visibility and listener as the layout sets them.
        if (intent.getStringExtra("PARAM_TYPE") == "SCHEDULED") {
            btn_edit.visibility = View.VISIBLE
            btn_edit.setOnClickListener {
                startActivityForResult(Intent(this, CreateNotificationsActivity::class.java)
                    .putExtra("PARAM_NOTIFICATION_DATA", notification), REQUEST_EDIT)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An edited notification sends the list back to be reloaded
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * Lets onActivityResult tell the edit screen's result apart from others.
         */
        private const val REQUEST_EDIT = 102
    }
}
