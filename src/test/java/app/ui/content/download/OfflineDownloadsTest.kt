/*
 * Tests the downloads screen reached from the store's offline entry. One test downloads a
 * recording from the batch's Live Classes tab, goes offline and opens the downloads. The recording
 * is listed, played from its URL and content id, and removed from both the list and ExoPlayer's
 * download index. The other test asks for a download while offline: it waits, shows 0% and is
 * cancelled. The content status for id 701 is checked after each step, so list and store must
 * agree.
 */
package app.ui.content.download

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.Store
import apiserver.StoreTabsRoutes
import app.livestream.openLiveTab
import app.livestream.validateNetwork
import app.store.dynamic.DynamicStoreFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity
import co.classplus.app.ui.common.offline.player.ExoPlayerActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineDownloadsTest {
    @get:Rule
    val api = ApiStandIn()

    /**
     * Cast to the app's own Application to reach its data manager and download manager.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ClassplusApplication
    /**
     * The URL the recording streams from, also its key in the download index.
     */
    private val url get() = System.getProperty("api.base.url") + "live/701/index.m3u8"

    /**
     * With no active network info, the app sees itself as offline.
     */
    private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun BatchDetailsActivity.downloadButton(): View {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The first row's download icon, awaited because the list binds asynchronously.
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_content_download)
    }

    // Offline, the launcher's store cannot load and offers its offline entry, which opens the downloads
    private fun openDownloads(): OfflineDownloadActivity {
        api.store.tabs.add(mapOf("title" to "Shop", "type" to "DYNAMIC_STORE", "query" to StoreTabsRoutes.TABS_QUERY))
        // The store's first request fails, which together with going offline shows its offline
        // entry.
        api.server.storeTabs.failOnce = true
        goOffline()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_view)
        waitFor { bottom.menu.size() == 4 }
        bottom.selectedItemId = 3
        // Read again on each poll, because the fragment and its button appear only after the
        // bottom item is chosen.
        val offline = { home.supportFragmentManager.fragments.filterIsInstance<DynamicStoreFragment>().singleOrNull()?.view?.findViewById<View>(R.id.b_offline) }
        waitFor { offline()?.visibility == View.VISIBLE }
        offline()!!.performClick()
        // The downloads screen is built from the intent the store's button started.
        return Robolectric.buildActivity(OfflineDownloadActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Downloads are plain children of a LinearLayout, so rows are read by index.
     */
    private fun OfflineDownloadActivity.rows() = findViewById<LinearLayout>(R.id.ll_downloads).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aDownloadedRecordingIsListedPlayedOfflineAndRemoved() {
        // Validated first, or the download would wait for the network as in the second test.
        validateNetwork()
        openLiveTab().downloadButton().performClick()
        // ExoPlayer fetches the recording from the server, and the content store keeps it as downloaded
        waitFor { app.getDataManager().getContentStatus("701") == 3 }

        // Opening the downloads also goes offline, after the download has finished.
        val downloads = openDownloads()
        // the session's token, stored with no expiry, is refreshed as the downloads open
        waitFor { app.getDataManager().accessToken != Store.TUTOR_TOKEN && app.getDataManager().tokenExpiryTime > 0 }
        // A finished download offers Remove, while a waiting one offers Cancel.
        waitFor { downloads.rows().singleOrNull()?.text(R.id.tv_download_action) == "Remove" }
        val row = downloads.rows().single()
        assertEquals("Quadratic equations", row.text(R.id.tv_download_name))
        assertEquals("100%", row.text(R.id.tv_download_progress))
        row.performClick()
        val player = shadowOf(app).nextStartedActivity
        assertEquals(ExoPlayerActivity::class.java.name, player.component!!.className)
        // The player gets the same URL the recording streamed from, together with its content id.
        assertEquals(url, player.getStringExtra(ExoPlayerActivity.PARAM_URL))
        assertEquals("701", player.getStringExtra(ExoPlayerActivity.PARAM_CONTENT_ID))

        row.findViewById<View>(R.id.tv_download_action).performClick()
        // Removal must clear both the row and the download index entry, and resets the content
        // status to 0.
        waitFor { downloads.rows().isEmpty() && app.downloadManager.downloadIndex.getDownload(url) == null }
        assertEquals(0, app.getDataManager().getContentStatus("701"))
    }

    // Asked for offline, a download waits for the network: it is listed with its progress and cancelled
    @Test
    fun aWaitingDownloadIsListedAndCancelled() {
        goOffline()
        // Offline before the click, so the download is queued but cannot start.
        openLiveTab().downloadButton().performClick()
        val downloads = openDownloads()
        waitFor { downloads.rows().singleOrNull()?.text(R.id.tv_download_action) == "Cancel" }
        assertEquals("0%", downloads.rows().single().text(R.id.tv_download_progress))
        // A waiting download has status 1, distinct from the 3 of a finished one and the 0 after
        // removal.
        assertEquals(1, app.getDataManager().getContentStatus("701"))

        downloads.rows().single().findViewById<View>(R.id.tv_download_action).performClick()
        waitFor { downloads.rows().isEmpty() && app.downloadManager.downloadIndex.getDownload(url) == null }
        assertEquals(0, app.getDataManager().getContentStatus("701"))
    }
}
