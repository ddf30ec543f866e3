package co.classplus.app.data.model.chatV2.events

import com.google.gson.JsonObject

/** An offline download's progress as the downloads list shows it: {"progress": {id, url, state, progress}}. */
class OfflineDownloadProgressSocketEvent(val response: JsonObject?) : BaseSocketEvent
