package app.data.repository

import android.content.Context
import app.data.repository.analytics.AnalyticsTracker

/** The analytics events of the notification centre's actions. */
object BatchActions {

    @JvmStatic
    fun sendEvent(context: Context, properties: Map<String, Any?>) = AnalyticsTracker.track("notification_mark_all_read", properties, context)
}
