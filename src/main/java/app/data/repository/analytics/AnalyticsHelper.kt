package app.data.repository.analytics

import android.content.Context
import timber.log.Timber

/** Logs an event whose name is its "ACTION" property, with the rest of its properties. */
object AnalyticsHelper {
    fun logEvent(eventData: Map<String, Any?>, context: Context) = Timber.i("event %s", eventData)
}
