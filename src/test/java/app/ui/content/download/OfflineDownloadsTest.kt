package app.ui.content.download

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.livestream.LiveStreamFragment
import apiserver.Store
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.shownAlerts
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineDownloadsTest {
    @get:Rule
    val api = ApiStandIn()

    private val url = "http://127.0.0.1/live/701/index.m3u8"

    // The launcher opens the batch; its Live Classes tab lists the recordings and their downloads
    private fun openLiveTab(): Pair<BatchDetailsActivity, DownloadViewModel> {
        val batch = app.livestream.openLiveTab()
        val fragment = batch.supportFragmentManager.fragments.filterIsInstance<LiveStreamFragment>().single()
        return batch to ViewModelProvider(fragment, batch.viewModelFactory)[DownloadViewModel::class.java]
    }

    private fun BatchDetailsActivity.downloadButton(): View {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_content_download)
    }

    private fun DownloadViewModel.listed() = downloadItemsLiveData.value?.map { it.asJsonObject["url"].asString } ?: listOf()

    @Test
    fun aRecordingIsDownloadedListedWithProgressAndCancelled() {
        val (batch, downloads) = openLiveTab()
        batch.downloadButton().performClick()
        waitFor { downloads.listed() == listOf(url) && downloads.getDownloadStatus("701") == 1 }
        assertEquals(url, downloads.downloadProgressLiveData.value!!["progress"].asJsonObject["url"].asString)

        // the row, refreshed, offers to cancel the download
        waitFor { batch.downloadButton().performClick(); shownAlerts().isNotEmpty() }
        shownAlerts().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { downloads.listed().isEmpty() && downloads.getDownloadStatus("701") == 0 }
    }

    @Test
    fun anExpiredTokenIsRefreshedForTheDownloadsPage() {
        val (_, downloads) = openLiveTab()
        downloads.refreshAuthToken()
        waitFor { downloads.authTokenLiveData.value != null }
        assertEquals(downloads.dataManager.accessToken, com.google.gson.JsonParser.parseString(downloads.authTokenLiveData.value).asJsonObject["accessToken"].asString)
        assertEquals(true, downloads.dataManager.accessToken != Store.TUTOR_TOKEN)
    }
}
