package co.classplus.app.ui.meltedor.streaming

import co.classplus.app.data.model.hms.HMSMetaData
import co.classplus.app.ui.meltedor.ui.session.hms.ChatToggler
import com.google.gson.Gson
import handraise.HandRaiseState
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSConfig

/** The live class's 100ms room, joined with the token that the server gave; released, it leaves the room. */
class WebRtcSession(userName: String, token: String) {
    private val sdk = HMSSDK()

    init {
        ChatToggler.join(sdk, HMSConfig(userName, token, Gson().toJson(HMSMetaData(HandRaiseState.HR_NONE.name, "android"))))
    }

    fun release() {
        sdk.leave(null)
        if (ChatToggler.hmsSdk === sdk) ChatToggler.hmsSdk = null
    }
}
