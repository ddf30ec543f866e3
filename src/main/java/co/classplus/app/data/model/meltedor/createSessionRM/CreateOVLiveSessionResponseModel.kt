package co.classplus.app.data.model.meltedor.createSessionRM

/** A live session that was created or started: its id, title and stream key. */
data class CreateOVLiveSessionResponseModel(val status: String?, val data: Data?) {
    data class Data(val sessionId: Int, val title: String?, val streamKey: String?)
}
