package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import f.m.d.n_2

class SamplingResultContract: c.a.e.d.a<Intent?, n_2>() {

    companion object

    override fun a(context: Context, intent: Intent?): Intent {
        return intent!!
    }

    override fun c(resultCode: Int, intent: Intent?): n_2 {
        val json = n_2()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val flag = intent.getBooleanExtra("PARAM_SAMPLING_ENABLED", false)
            json.p("PARAM_SAMPLING_ENABLED", flag)
            if (flag) {
                json.q("PARAM_SAMPLING_DURATION_WATCHED", intent.getLongExtra("PARAM_SAMPLING_DURATION", 0L))
            }
        }

        return json
    }
}
