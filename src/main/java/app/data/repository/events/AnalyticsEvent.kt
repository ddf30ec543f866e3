package app.data.repository.events

/** Analytics events by their id. */
enum class AnalyticsEvent(val eventId: String) {
    CARD_CLICK("card_click")
}
