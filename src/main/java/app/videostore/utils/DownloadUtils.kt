package app.videostore.utils

import android.net.Uri
import app.attestation.AppConstants
import app.data.repository.content.ContentItem
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.android.exoplayer2.offline.Download
import com.google.gson.JsonObject

/** Offline downloads: a content as the content store keeps it, and a download as the downloads list shows it. */
object DownloadUtils {
    // A new download: the store keeps it as downloading (status 1) until ExoPlayer completes it (3)
    fun toContentItem(model: ContentBaseModel) = ContentItem(model.id.toString(), model.name, model.description, 1,
        AppConstants.ContentTypeValue.VIDEO.value.toString(), model.url, model.courseId, model.vidKey, model.durationInMiliSecond, model.courseName).apply {
        host = model.host
        lastSeek = model.lastSeek
        videoMaxCount = model.videoMaxCount
        videoMaxDuration = model.videoMaxDuration
        securedDownloads = model.securedDownloads
    }

    // A download that ExoPlayer holds (its data is the content id)
    fun getDownloadJson(download: Download) = JsonObject().apply {
        addProperty("id", String(download.request.data))
        addProperty("url", download.request.uri.toString())
        addProperty("state", download.state)
        addProperty("progress", download.percentDownloaded.coerceAtLeast(0f).toDouble())
    }

    // A download asked for and not yet handed to ExoPlayer: (content id, uri, name)
    fun getQueuedJson(queued: Triple<String, Uri, String>) = JsonObject().apply {
        addProperty("id", queued.first)
        addProperty("url", queued.second.toString())
        addProperty("state", Download.STATE_QUEUED)
        addProperty("progress", 0.0)
    }
}
