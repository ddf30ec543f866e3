package app.platform.core.data.analytics

import android.content.Context
import app.data.repository.analytics.AnalyticsTracker

/** The profile's analytics events, tracked through the app's AnalyticsTracker with the profile's user id. */
object AnalyticsHelper {
    fun trackEvent(context: Context, attributes: HashMap<String, Any>, userId: Int) =
        AnalyticsTracker.trackEvent(attributes + ("userId" to userId), context)
}
