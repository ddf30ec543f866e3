package app.main.core.ui.session.event

/** The session menu's tab that was chosen: the container to show it in, its position, and whether it was reselected. */
data class FragmentEvent(val containerId: Int, val position: Int, val reselected: Int)
