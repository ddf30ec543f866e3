package co.classplus.app.ui.tutor.batchdetails.resources.playvideo

import android.os.Bundle
import android.widget.TextView
import co.classplus.app.ui.base.BaseActivity

/** Plays a batch or free video or a YouTube recording (PARAM_VIDEO_ID); the YouTube player is not in this slice: it shows the video's key. */
class PlayVideoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("PARAM_VIDEO_ID") })
    }
}
