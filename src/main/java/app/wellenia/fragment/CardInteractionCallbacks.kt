package app.wellenia.fragment

/** What a home card's sheet tells the screen that shows it. */
interface CardInteractionCallbacks {
    fun onDismissed()
}
