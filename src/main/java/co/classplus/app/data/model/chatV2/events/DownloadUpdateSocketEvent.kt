package co.classplus.app.data.model.chatV2.events

/** A download of the content with this id was updated, or deleted. */
class DownloadUpdateSocketEvent(val id: String?, val isDeleted: Boolean) : BaseSocketEvent
