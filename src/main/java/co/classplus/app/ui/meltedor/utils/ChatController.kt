package co.classplus.app.ui.meltedor.utils

import android.content.Context
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager

/** Whether the live class's chat is on; kept in the preferences so that a restarted session keeps it. */
class ChatController(context: Context) {
    private val prefs = context.getSharedPreferences("live_chat", Context.MODE_PRIVATE)

    fun isEnabled() = prefs.getBoolean(KEY_ENABLED, true)

    fun updateChatState(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        ChatManager.instance.setChatEnabled(enabled)
    }

    fun refresh() = ChatManager.instance.setChatEnabled(isEnabled())

    companion object {
        private const val KEY_ENABLED = "enabled"
    }
}
