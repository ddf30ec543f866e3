/*
 * Turns a contact-picker result into JSON with the first chosen contact's name and a ten-digit
 * mobile number. The launch intent is passed through unchanged. Any exception while reading is
 * printed and swallowed.
 */
package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.contact.ContactModel
import com.google.gson.JsonObject

class ContactResultContract : androidx.activity.result.contract.ActivityResultContract<Intent?, JsonObject?>() {


    /**
     * The input intent must be non-null; it is returned as the launch intent without changes.
     */
    override fun createIntent(context: Context, intent: Intent?) = intent!!

    override fun parseResult(resultCode: Int, intent: Intent?): JsonObject? {
        var json: JsonObject? = null
        if (intent != null && resultCode == Activity.RESULT_OK) {
            try {
                val selectedContactList: ArrayList<ContactModel>? =
                    intent.getParcelableArrayListExtra("param_selected_contacts")
                selectedContactList?.ensureCapacity(1)
                val contacts =
                    intent.getParcelableArrayListExtra<ContactModel>("param_selected_contacts")
                // A missing extra or an empty list throws here, and the catch block handles it.
                val contact = contacts?.get(0)!!
                json = JsonObject()
                json.addProperty("name", contact.name)
                // Spaces, dashes and parentheses are stripped, then the last ten characters are
                // kept: "+1 (555) 123-4567" becomes "+15551234567", twelve characters, so
                // "5551234567" is stored.
                var mob = contact.mobile.replace(" ".toRegex(), "")
                mob = mob.replace("-".toRegex(), "")
                mob = mob.replace("\\(".toRegex(), "")
                mob = mob.replace("\\)".toRegex(), "")
                contact.mobile = mob.trim { it <= ' ' }

                // A number shorter than ten characters gives JSON with only the name.
                if (contact.mobile.length > 10)
                    json.addProperty("mobileNumber", contact.mobile.substring(contact.mobile.length - 10))
                else if (contact.mobile.length == 10)
                    json.addProperty("mobileNumber", contact.mobile)
                return json
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

            }
        }
        return json
    }
}
