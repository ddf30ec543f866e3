package app.data.repository.analytics

import android.content.Context
import timber.log.Timber

/** The app's product analytics: each tracked event is logged with its properties. */
object AnalyticsTracker {
    fun track(eventName: String, properties: Map<String, Any?>, context: Context) = Timber.i("track %s %s", eventName, properties)

    // growth tools: an event whose name is among its properties
    fun trackEvent(properties: Map<String, Any?>, context: Context) = Timber.i("track %s", properties)
}
