package app.data.repository.analytics

import android.content.Context

/** The store's analytics events, tracked through the app's AnalyticsTracker. */
object AnalyticsTracker2 {
    fun trackStoreTabSelected(context: Context, properties: HashMap<String, Any>) =
        AnalyticsTracker.track("store_tab_selected", properties, context)

    // Dynamic store: its tabs are loaded
    fun track(context: Context, properties: HashMap<String, Any>) = AnalyticsTracker.track("store_screen_viewed", properties, context)
}
