/*
 * Builds one ExoPlayer in onCreate over a cache-backed data source and shows it in a PlayerView
 * made in code. Watching is reported through SubscriberUpdateService: a COUNT event once per
 * onCreate, and a VIEW event with the watched time and position on each onStop. onStart and onStop
 * pause playback while the screen is hidden and then restore it. A subclass can use player after
 * super.onCreate, and the player is released in onDestroy.
 */
package co.classplus.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.data.repository.content.ContentItem
import app.attestation.AppConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.jwplayer.SubscriberData
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService
import co.classplus.app.ui.base.BaseActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.ui.PlayerView

/** Plays a video (PARAM_URL, titled PARAM_NAME) with ExoPlayer: an offline item from the download cache, else streamed. */
open class ExoPlayerActivity : BaseActivity() {
    /**
     * Null until onCreate.
     */
    var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(PARAM_NAME)
        val app = application as ClassplusApplication
        // a downloaded video is read from the download cache, anything else from its address
        val source = CacheDataSource.Factory().setCache(app.downloadCache).setUpstreamDataSourceFactory(app.getHttpDataSourceFactory()).setCacheWriteDataSinkFactory(null)
        player = SimpleExoPlayer.Builder(this, app.getRenderersFactory(true)).setMediaSourceFactory(DefaultMediaSourceFactory(source)).build().apply {
            // A missing URL becomes an empty URI.
            setMediaItem(MediaItem.fromUri(intent.getStringExtra(PARAM_URL) ?: ""))
            prepare()
            playWhenReady = true
        }
        setContentView(PlayerView(this).also { it.player = player })
        // Zero duration: this event only counts the opening.
        track(AppConstants.ActivityType.COUNT.value, 0)
    }

    /**
     * Set on each onStart, so each VIEW duration is the time since the last start, in ms. For
     * example, a start at 1,000 and a stop at 61,000 report 60,000.
     */
    private var startedAt = 0L
    /**
     * Remembers whether the video was playing when stopped, so a video the user paused stays
     * paused on return.
     */
    private var resumePlaying = true

    override fun onStart() {
        super.onStart()
        startedAt = System.currentTimeMillis()
        player?.playWhenReady = resumePlaying
    }

    // Video-watch tracking: each opening counts a view, each stop sends the time watched and where the video stands
    override fun onStop() {
        // Tracked before pausing, so lastSeek is the position where watching stopped.
        track(AppConstants.ActivityType.VIEW.value, System.currentTimeMillis() - startedAt)
        resumePlaying = player?.playWhenReady ?: false
        player?.playWhenReady = false
        super.onStop()
    }

    private fun track(activityType: String, watched: Long) = SubscriberUpdateService.start(this, SubscriberData().apply {
        // A missing course id, or a content id that is missing or not numeric, is sent as -1.
        courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        contentId = intent.getStringExtra(PARAM_CONTENT_ID)?.toIntOrNull() ?: -1
        contentType = AppConstants.ContentTypeValue.VIDEO.value
        this.activityType = activityType
        sourceType = intent.getIntExtra(PARAM_SOURCE, 0)
        duration = watched
        // The position in ms, or 0 when there is no player.
        lastSeek = player?.currentPosition ?: 0
    })

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    companion object {
        const val PARAM_URL = "PARAM_URL"
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_CONTENT_ID = "PARAM_CONTENT_ID"
        const val PARAM_SOURCE = "PARAM_SOURCE"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"

        fun createIntent(context: Context, contentItem: ContentItem, source: Int): Intent = Intent(context, ExoPlayerActivity::class.java)
            .putExtra(PARAM_URL, contentItem.url).putExtra(PARAM_NAME, contentItem.name).putExtra(PARAM_CONTENT_ID, contentItem.id).putExtra(PARAM_SOURCE, source).putExtra(PARAM_COURSE_ID, contentItem.courseId)
    }
}
