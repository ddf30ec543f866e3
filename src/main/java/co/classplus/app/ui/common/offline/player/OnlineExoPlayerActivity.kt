package co.classplus.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** Streams a hosted video (its url and name in the Intent) with ExoPlayer, from where it was last seen (PARAM_LAST_SEEK). */
class OnlineExoPlayerActivity : ExoPlayerActivity() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        player?.seekTo(intent.getLongExtra(PARAM_LAST_SEEK, 0L))
    }

    companion object {
        const val PARAM_LAST_SEEK = "PARAM_LAST_SEEK"

        fun createIntent(context: Context, model: ContentBaseModel, source: Int): Intent = Intent(context, OnlineExoPlayerActivity::class.java)
            .putExtra(PARAM_URL, model.url).putExtra(PARAM_NAME, model.name).putExtra(PARAM_CONTENT_ID, model.id.toString())
            .putExtra(PARAM_SOURCE, source).putExtra(PARAM_LAST_SEEK, model.lastSeek).putExtra(PARAM_COURSE_ID, model.courseId)
    }
}
