package co.classplus.app.data.model.hms.responseModel

/** The 100ms room that the app joins: its auth token and session. */
data class JoinHMSSessionResponseModel(val data: Data?) {
    data class Data(val token: String, val roomId: String, val hmsSessionId: String)
}

/** The request for a 100ms session's HLS stream. */
data class HmsStreamUrlData(val hmsSessionId: String, val reqId: String)

/** A 100ms session's HLS stream URL. */
data class HmsStreamUrlResponse(val data: Data?) {
    data class Data(val streamUrl: String)
}
