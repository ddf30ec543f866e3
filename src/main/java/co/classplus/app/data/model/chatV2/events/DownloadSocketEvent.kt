package co.classplus.app.data.model.chatV2.events

/** A download of the content with this id changed its progress. */
class DownloadSocketEvent(val id: String?) : BaseSocketEvent
