package app.attestation

import org.json.JSONException
import org.json.JSONObject

object Logger2 {

    @JvmStatic
    fun isStringJsonObject(text: String?): Boolean {
        return try {
            JSONObject(text ?: return false)
            true
        } catch (e: JSONException) {
            false
        }
    }
}
