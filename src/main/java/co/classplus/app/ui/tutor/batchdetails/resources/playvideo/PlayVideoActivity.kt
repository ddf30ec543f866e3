package co.classplus.app.ui.tutor.batchdetails.resources.playvideo

import android.os.Bundle
import android.widget.TextView
import co.classplus.app.ui.base.BaseActivity

/** Plays a batch or free video (PARAM_VIDEO_ID); this build has no player of its own and shows the video's key. */
class PlayVideoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("PARAM_VIDEO_ID") })
    }
}
