package co.classplus.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.classplus.app.ui.common.appWelronix.data.AppSharingData
import co.classplus.app.ui.base.BaseActivity

/** Plays a YouTube video (PARAM_VIDEO_KEY): it opens the video's page in the app that plays it. */
class YTPlayerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + intent.getStringExtra("PARAM_VIDEO_KEY"))))
        finish()
    }

    companion object {
        fun newIntent(context: Context, isHtml: Boolean, speedControl: Boolean, key: String?, entityId: String?, from: String?, resourceId: Int, shareData: AppSharingData?) =
            Intent(context, YTPlayerActivity::class.java).putExtra("PARAM_IS_HTML", isHtml).putExtra("PARAM_SPEED_CONTROL", speedControl)
                .putExtra("PARAM_VIDEO_KEY", key).putExtra("PARAM_SOURCE_ID", entityId).putExtra("PARAM_SOURCE", from)
                .putExtra("PARAM_VIDEO_RESOURCE_ID", resourceId).putExtra("PARAM_SHAREABILITY_DATA", shareData)
    }
}
