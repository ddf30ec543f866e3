/*
 * Reports whether the system's active network is connected, answering false when there is no
 * connectivity service or no active network.
 */
package app.attestation

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is online now. */
object NetworkUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
