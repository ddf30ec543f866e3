package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.contact.ContactModel
import f.m.d.n_2

class ContactResultContract : c.a.e.d.a<Intent?, n_2?>() {

    companion object

    override fun a(context: Context, intent: Intent?) = intent!!

    override fun c(resultCode: Int, intent: Intent?): n_2? {
        var json: n_2? = null
        if (intent != null && resultCode == Activity.RESULT_OK) {
            try {
                val selectedContactList: ArrayList<ContactModel>? =
                    intent.getParcelableArrayListExtra("param_selected_contacts")
                selectedContactList?.ensureCapacity(1)
                val contacts =
                    intent.getParcelableArrayListExtra<ContactModel>("param_selected_contacts")
                val contact = contacts?.get(0)!!
                json = n_2()
                json.r("name", contact.name)
                var mob = contact.mobile.replace(" ".toRegex(), "")
                mob = mob.replace("-".toRegex(), "")
                mob = mob.replace("\\(".toRegex(), "")
                mob = mob.replace("\\)".toRegex(), "")
                contact.mobile = mob.trim { it <= ' ' }

                if (contact.mobile.length > 10)
                    json.r("mobileNumber", contact.mobile.substring(contact.mobile.length - 10))
                else if (contact.mobile.length == 10)
                    json.r("mobileNumber", contact.mobile)
                return json
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

            }
        }
        return json
    }
}
