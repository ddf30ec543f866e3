package app.data.repository.analytics

import android.content.Context
import timber.log.Timber

/** The app's event log: each event is logged with its parameters. */
object AnalyticsLogger {
    fun logEvent(eventName: String, params: Map<String, Any?>, context: Context) = Timber.i("event %s %s", eventName, params)
}
