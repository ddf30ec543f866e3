package app.attestation

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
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

    // Store
    @JvmStatic
    fun logException(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun getDrawable(drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    // Home cards
    @JvmStatic
    fun log(e: Throwable) = Timber.e(e)
}
