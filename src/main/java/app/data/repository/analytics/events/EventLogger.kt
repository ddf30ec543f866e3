package app.data.repository.analytics.events

import android.content.Context
import timber.log.Timber

/** Logs the app's product events with their properties. */
object EventLogger {
    fun logEvent(eventName: String, properties: Map<String, Any>, context: Context) = Timber.i("event %s %s", eventName, properties)
}
