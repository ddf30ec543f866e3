package app.network.api.config

import android.provider.Settings
import co.classplus.app.ClassplusApplication
import co.classplus.app.R

class PermissionConfig(val requestCode: Int) {
    companion object {
        @JvmField
        val config = PermissionConfig(1021)

        /** This device's id. */
        val deviceId: String
            get() = Settings.Secure.getString(ClassplusApplication.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        /** The id of the organisation this app is built for. */
        val orgId: String
            get() = ClassplusApplication.appContext.getString(R.string.org_id)
    }
}
