package co.classplus.app.data.model.hms.joinHMSSession

/** The request to join a live session's 100ms room. */
data class Data(val sessionId: String, val title: String, val isTutor: Boolean, val userId: String, val name: String,
                val imageUrl: String, val platform: String, val orgId: Int)
