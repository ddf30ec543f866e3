package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.attestation.Logger2
import app.ui.utils.ViewUtils
import f.m.d.n_2
import org.json.JSONObject

class RazorpayResultContract : c.a.e.d.a<Intent?, n_2>() {

    companion object

    override fun a(context: Context, intent: Intent?) = intent!!

    override fun c(resultCode: Int, intent: Intent?): n_2 {
        val json = n_2()
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val payload: String? = intent.getStringExtra("PARAM_RAZORPAY_ID")
                json.q("status", 1)
                json.r("transactionId", payload)
            }
        } else {
            if (intent != null) {
                val errorJson: String? = intent.getStringExtra("PARAM_ERROR_JSON")
                json.r("errorCode", intent.getStringExtra("PARAM_ERROR_CODE"))
                if (ViewUtils.hasText(errorJson)) {
                    if (Logger2.isStringJsonObject(errorJson)) {
                        val errorDesc =
                            JSONObject(errorJson ?: "{}").optString("description")
                        json.r("message", errorDesc)
                    }
                }
            }

            json.q("status", 0)
        }

        json.r("timestamp", System.currentTimeMillis().toString())
        return json
    }
}
