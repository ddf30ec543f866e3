package app.meltedor.session.viewmodel

import app.attestation.Logger
import co.classplus.app.ui.meltedor.ui.session.chat.ChatManager
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

/** The answers of the 100ms room to the student's hand-raise changes: whether their hand is up now. */
open class HandRaiseCallback(private val raised: Boolean?) : HMSActionResultListener {
    override fun onSuccess() {
        raised?.let { ChatManager.instance.setHandRaiseActive(it) }
    }

    override fun onError(error: HMSException) = Logger.e("HandRaise", "metadata not changed", error)
}

class HandRaiseRequestCallback : HandRaiseCallback(true)

class HandRaiseWithdrawCallback : HandRaiseCallback(false)

class HandRaiseStatusCallback : HandRaiseCallback(null)

/** The live session menu's tabs share the session's view model; these hold nothing of their own. */
class ChatViewModel : androidx.lifecycle.ViewModel()

class RoomViewModel : androidx.lifecycle.ViewModel()

class SettingsViewModel : androidx.lifecycle.ViewModel()

class SessionMenuViewModel : androidx.lifecycle.ViewModel()
