package co.classplus.app

import android.app.Application
import android.content.Context
import app.data.repository.AppDataManager
import app.network.api.ApiServiceImpl
import co.classplus.app.data.network.NetworkSingleton
import co.classplus.app.utils.RxBus
import app.videostore.download.DownloadManager2
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.Download
import app.attestation.AppConstants
import app.videostore.utils.DownloadUtils
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import com.google.gson.JsonObject
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.FirebaseApp
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment
import e.a.a.u.c.sendchat.SessionManager

class ClassplusApplication : Application() {
    val actionBus = RxBus()
    val socketBus = RxBus()
    // Home cards: the bus that asks the card feeds to reload, and the safety-net card's data
    private val rxBus = RxBus()
    fun getRxBus() = rxBus
    var safetyNetResponse: co.classplus.app.data.model.safetynet.SafetynetData? = null
    val sessionManager by lazy { SessionManager(this) }
    // The data manager for code outside the screens' DI (utilities): the same preferences and API as theirs
    private val appDataManager by lazy { AppDataManager(this, ApiServiceImpl(NetworkSingleton(this))) }

    fun getDataManager(): AppDataManager = appDataManager

    // Where the video player reads streamed (HLS) media from
    fun getHttpDataSourceFactory(): DataSource.Factory = DefaultHttpDataSource.Factory()

    // Offline downloads: ExoPlayer's download manager (videos kept in the app's download cache) and its tracker
    private val downloadDatabase by lazy { ExoDatabaseProvider(this) }
    val downloadCache by lazy { SimpleCache(File(filesDir, "downloads"), NoOpCacheEvictor(), downloadDatabase) }
    val downloadManager by lazy {
        DownloadManager(this, downloadDatabase, downloadCache, getHttpDataSourceFactory(), Executors.newSingleThreadExecutor())
            .apply { addListener(downloadListener); resumeDownloads() }
    }
    // Each change of a download: the content store keeps a completed one as downloaded, and the screens hear its progress
    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            val id = String(download.request.data)
            if (download.state == Download.STATE_COMPLETED) appDataManager.updateContentStatus(id, AppConstants.DownloadFileState.FILE_ALREADY_DOWNLOADED.state)
            socketBus.post(OfflineDownloadProgressSocketEvent(JsonObject().apply { add("progress", DownloadUtils.getDownloadJson(download)) }))
            socketBus.post(DownloadSocketEvent(id))
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) =
            socketBus.post(OfflineDownloadProgressSocketEvent(JsonObject().apply { add("progress", DownloadUtils.getDownloadJson(download)) }))
    }
    val downloadTracker by lazy { DownloadManager2(downloadManager) }
    var secureDownloads = -1
    var downloadMode = 0

    fun getRenderersFactory(preferExtensionRenderer: Boolean) = DefaultRenderersFactory(this)
        .setExtensionRendererMode(if (preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

    override fun onCreate() {
        super.onCreate()
        appContext = this
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var appContext: Context

        @JvmStatic
        val instance: ClassplusApplication
            get() = appContext as ClassplusApplication

        val context: Context
            get() = appContext

        // A deeplink that the server sends with a survey check (BatchDetailViewModel) is opened once a run
        var deeplinkPending = true

        // The survey that the store fetched and its survey screen shows
        var feedbackFragment: SMFeedbackFragment? = null

        // The conversation that the chat window shows (set once a 1:1 chat is started)
        @JvmField
        var openConversationId: String? = null
    }
}
