package app.data.repository.analytics

import android.content.Context
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import timber.log.Timber

/** The app's product analytics: each tracked event is logged with its properties. */
object AnalyticsTracker {
    fun track(eventName: String, properties: Map<String, Any?>, context: Context) = Timber.i("track %s %s", eventName, properties)

    // growth tools: an event whose name is among its properties
    fun trackEvent(properties: Map<String, Any?>, context: Context) = Timber.i("track %s", properties)

    // Home cards: an event with its properties, and a card's event with the card's place and deeplink
    fun trackEvent(eventName: String, properties: HashMap<String, Any>, context: Context) = track(eventName, properties, context)

    fun trackEvent(context: Context, position: Int, subPosition: Int, eventName: String, cardType: String?, deeplink: DeeplinkModel?,
                   screen: String?, title: String?, id: String?, extras: HashMap<String, Any>) =
        track(eventName, extras + mapOf("position" to position, "subPosition" to subPosition, "cardType" to cardType,
            "deeplink" to deeplink?.screen, "screen" to screen, "title" to title, "id" to id), context)
}
