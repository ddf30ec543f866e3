package app.videostore.download

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.util.MimeTypes
import java.util.LinkedList
import java.util.Queue

/** Tracks offline video downloads on ExoPlayer's DownloadManager: starts, cancels and answers whether one is done. */
class DownloadManager2(private val downloadManager: DownloadManager) {
    // Downloads asked for and not yet handed to the manager: (content id, uri, name)
    val queue: Queue<Triple<String, Uri, String>> = LinkedList()

    fun isDownloaded(uri: Uri) = downloadManager.downloadIndex.getDownload(uri.toString())?.state == Download.STATE_COMPLETED

    // An HLS (.m3u8) or progressive download, kept under its url; its data is the content id
    fun startDownload(fragmentManager: FragmentManager, name: String?, uri: Uri, extension: String, renderersFactory: RenderersFactory,
                      showDialog: Boolean, host: String?, id: String) {
        val item = Triple(id, uri, name ?: "")
        queue.add(item)
        val mimeType = if (extension == ".m3u8") MimeTypes.APPLICATION_M3U8 else null
        downloadManager.addDownload(DownloadRequest.Builder(uri.toString(), uri).setMimeType(mimeType).setData(id.toByteArray()).build())
        queue.remove(item)
    }

    fun cancelDownload(url: String?) {
        url?.let { downloadManager.removeDownload(it) }
    }

    // Course content: plays a downloaded video (kept under its url) in the offline player
    fun playVideo(fragmentManager: FragmentManager, name: String?, uri: Uri, extension: String, renderersFactory: RenderersFactory,
                  playWhenReady: Boolean, host: String?, id: String) {
        val context = ClassplusApplication.context
        context.startActivity(Intent(context, ExoPlayerActivity::class.java).putExtra(ExoPlayerActivity.PARAM_URL, uri.toString())
            .putExtra(ExoPlayerActivity.PARAM_NAME, name).putExtra(ExoPlayerActivity.PARAM_CONTENT_ID, id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // A download that the server no longer allows on the device
    fun removeDownload(uri: Uri) = downloadManager.removeDownload(uri.toString())
}
