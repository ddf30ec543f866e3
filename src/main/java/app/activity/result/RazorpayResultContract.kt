/*
 * Converts a payment screen's result into a JSON status record. Success gives status 1 with a
 * transaction id. Any other result code gives status 0 with an error code and message. A timestamp
 * is added in every case.
 */
package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.attestation.Logger2
import app.ui.common.utils.ViewUtils
import com.google.gson.JsonObject
import org.json.JSONObject

class RazorpayResultContract : androidx.activity.result.contract.ActivityResultContract<Intent?, JsonObject>() {


    override fun createIntent(context: Context, intent: Intent?) = intent!!

    override fun parseResult(resultCode: Int, intent: Intent?): JsonObject {
        val json = JsonObject()
        if (resultCode == Activity.RESULT_OK) {
            // A successful result with no intent gets only the timestamp and no status.
            if (intent != null) {
                val payload: String? = intent.getStringExtra("PARAM_RAZORPAY_ID")
                json.addProperty("status", 1)
                json.addProperty("transactionId", payload)
            }
        } else {
            if (intent != null) {
                val errorJson: String? = intent.getStringExtra("PARAM_ERROR_JSON")
                json.addProperty("errorCode", intent.getStringExtra("PARAM_ERROR_CODE"))
                // The message is added only when the error extra has text and parses as a JSON
                // object; its "description" field is read, and is empty when absent.
                if (ViewUtils.hasText(errorJson)) {
                    if (Logger2.isStringJsonObject(errorJson)) {
                        val errorDesc =
                            JSONObject(errorJson ?: "{}").optString("description")
                        json.addProperty("message", errorDesc)
                    }
                }
            }

            json.addProperty("status", 0)
        }

        // Milliseconds since the epoch, stored as a string.
        json.addProperty("timestamp", System.currentTimeMillis().toString())
        return json
    }
}
