/*
 * Reads whether sampling was enabled, and how long was watched, from a returned intent into JSON.
 * A cancelled result or a missing intent gives an empty object.
 */
package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject

class SamplingResultContract: androidx.activity.result.contract.ActivityResultContract<Intent?, JsonObject>() {


    override fun createIntent(context: Context, intent: Intent?): Intent {
        return intent!!
    }

    override fun parseResult(resultCode: Int, intent: Intent?): JsonObject {
        val json = JsonObject()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val flag = intent.getBooleanExtra("PARAM_SAMPLING_ENABLED", false)
            json.addProperty("PARAM_SAMPLING_ENABLED", flag)
            // The duration is stored under a different key, and only when sampling is on; a
            // missing extra reads as 0.
            if (flag) {
                json.addProperty("PARAM_SAMPLING_DURATION_WATCHED", intent.getLongExtra("PARAM_SAMPLING_DURATION", 0L))
            }
        }

        return json
    }
}
