package e.a.a.u.c.sendchat

import android.content.Context

/** The user's status in the chat session: who (token) is in which state, until reset. */
class SessionManager(private val context: Context) {
    var token: String? = null
        private set
    var userStatus = -1
        private set

    fun reset() {
        token = null
        userStatus = -1
    }

    fun updateUserStatus(token: String?, userStatus: Int) {
        this.token = token
        this.userStatus = userStatus
    }
}
