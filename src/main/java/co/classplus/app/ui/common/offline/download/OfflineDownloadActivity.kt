/*
 * Lists offline downloads from a DownloadViewModel built by the activity's factory. The items
 * LiveData rebuilds the rows on each emission, and each progress update asks loadContentItems("")
 * to load again. Each row's action cancels the tracker's download by url, removes the content by
 * id and reloads. An expired auth token is refreshed once, at creation.
 */
package co.classplus.app.ui.common.offline.download

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.attestation.AppConstants
import app.ui.content.download.DownloadViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import kotlinx.android.synthetic.main.activity_offline_download.*

/**
 * The offline downloads (the store's offline entry): every download with its progress, refreshed as it changes; a
 * downloaded one plays offline, and each is cancelled or removed. A session whose token has expired gets a new one.
 */
class OfflineDownloadActivity : BaseActivity() {

    private lateinit var downloads: DownloadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_download)
        setTitle(R.string.offline_downloads)
        downloads = ViewModelProvider(this, viewModelFactory)[DownloadViewModel::class.java]
        // A null value is treated as an empty array, which clears the list.
        downloads.downloadItemsLiveData.observe(this) { showDownloads(it ?: JsonArray()) }
        downloads.downloadProgressLiveData.observe(this) { downloads.loadContentItems("") }
        // Compares the stored expiry with the current time in milliseconds; a token that expires
        // while the screen is open is not checked again.
        if (dataManager.tokenExpiryTime < System.currentTimeMillis()) downloads.refreshAuthToken()
    }

    private fun showDownloads(items: JsonArray) {
        val app = application as ClassplusApplication
        // Rows are rebuilt from scratch on each emission, with no reuse.
        ll_downloads.removeAllViews()
        items.map { it.asJsonObject }.forEach { item ->
            val id = item["id"].asString
            // Each item must carry id, url, state and progress. Only name may be absent or JSON
            // null, in which case the url is shown instead.
            val url = item["url"].asString
            val name = item["name"]?.takeIf { !it.isJsonNull }?.asString
            val downloaded = item["state"].asInt == AppConstants.DownloadFileState.FILE_ALREADY_DOWNLOADED.state
            val row = layoutInflater.inflate(R.layout.item_offline_download, ll_downloads, false)
            row.findViewById<TextView>(R.id.tv_download_name).text = name ?: url
            // Progress is truncated to a whole number, so 42.7 shows as 42.
            row.findViewById<TextView>(R.id.tv_download_progress).text = getString(R.string.download_progress, item["progress"].asDouble.toInt())
            // Only downloaded rows open the player, which gets the name, url, id and the .m3u8
            // extension.
            if (downloaded) row.setOnClickListener {
                app.downloadTracker.playVideo(supportFragmentManager, name, Uri.parse(url), ".m3u8", app.getRenderersFactory(true), true, null, id)
            }
            row.findViewById<TextView>(R.id.tv_download_action).apply {
                // The same action serves both cases; only its label differs, remove for downloaded
                // items and cancel otherwise.
                setText(if (downloaded) R.string.remove else R.string.cancel)
                setOnClickListener {
                    app.downloadTracker.cancelDownload(url)
                    downloads.removeContent(id)
                    downloads.loadContentItems("")
                }
            }
            ll_downloads.addView(row)
        }
    }
}
