package app.analytics

/** The screens the user went through in this session, for analytics; cleared on logout. */
object ScreenTracker {
    val screens = ArrayList<String>()

    fun reset() = screens.clear()

    fun trackScreen(screenName: String) = screens.add(screenName)
}
