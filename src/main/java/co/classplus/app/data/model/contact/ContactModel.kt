/*
 * Carries a contact's name and mobile number and can be passed inside an Android Parcel.
 */
package co.classplus.app.data.model.contact

import android.os.Parcel
import android.os.Parcelable

class ContactModel(var name: String, var mobile: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mobile)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where the Parcelable framework looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactModel> {
            // Reads name and then mobile, the order writeToParcel writes them; a null read becomes
            // an empty string, so both properties stay non-null.
            override fun createFromParcel(source: Parcel) = ContactModel(source.readString() ?: "", source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<ContactModel>(size)
        }
    }
}
