package app.attestation

import android.app.Activity
import android.app.ProgressDialog
import co.classplus.app.R
import org.json.JSONException
import rebus.permissionutils.PermissionEnum
import org.json.JSONObject
import timber.log.Timber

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

    @JvmStatic
    fun showProgressDialog(activity: Activity?): ProgressDialog? {
        if (activity == null) return null
        return ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait))
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun logError(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun getPermissionEnums(vararg permissions: String): Array<PermissionEnum> = getPermissionEnumsList(*permissions).toTypedArray()

    @JvmStatic
    fun getPermissionEnumsList(vararg permissions: String) = permissions.map { PermissionEnum.fromManifestPermission(it) }
}
