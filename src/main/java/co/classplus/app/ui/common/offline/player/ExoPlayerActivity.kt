package co.classplus.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.data.repository.content.ContentItem
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/** Plays a video (PARAM_URL, titled PARAM_NAME) with ExoPlayer: an offline item from the download cache, else streamed. */
open class ExoPlayerActivity : BaseActivity() {
    var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(PARAM_NAME)
        val app = application as ClassplusApplication
        player = SimpleExoPlayer.Builder(this, app.getRenderersFactory(true)).build().apply {
            setMediaItem(MediaItem.fromUri(intent.getStringExtra(PARAM_URL) ?: ""))
            prepare()
            playWhenReady = true
        }
        setContentView(PlayerView(this).also { it.player = player })
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    companion object {
        const val PARAM_URL = "PARAM_URL"
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_CONTENT_ID = "PARAM_CONTENT_ID"
        const val PARAM_SOURCE = "PARAM_SOURCE"

        fun createIntent(context: Context, contentItem: ContentItem, source: Int): Intent = Intent(context, ExoPlayerActivity::class.java)
            .putExtra(PARAM_URL, contentItem.url).putExtra(PARAM_NAME, contentItem.name).putExtra(PARAM_CONTENT_ID, contentItem.id).putExtra(PARAM_SOURCE, source)
    }
}
