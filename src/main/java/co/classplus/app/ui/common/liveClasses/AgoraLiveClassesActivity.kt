package co.classplus.app.ui.common.liveClasses

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.ui.base.BaseActivity

/** The live-classes screen, as the batch overview opens it (its session or batch in the Intent); it joins in the live-classes issue. */
class AgoraLiveClassesActivity : BaseActivity() {
    companion object {
        fun buildLiveSessionIntent(context: Context, sessionId: String, isAgora: Int, creditsExhaustedMessage: CreditsExhaustedMessage?): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java).putExtra("PARAM_SESSION_ID", sessionId).putExtra("PARAM_IS_AGORA", isAgora)
                .putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage)

        fun buildBatchLiveIntent(context: Context, moduleType: String, batchId: String, isAgora: Int): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java).putExtra("PARAM_MODULE_TYPE", moduleType).putExtra("PARAM_BATCH_ID", batchId)
                .putExtra("PARAM_IS_AGORA", isAgora)
    }
}
