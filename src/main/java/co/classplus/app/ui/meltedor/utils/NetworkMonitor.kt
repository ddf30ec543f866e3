/*
 * Keeps a connected flag in step with the default network: init fetches the connectivity service,
 * start seeds the flag from the active network and then registers the callback, which flips the
 * flag on availability or loss, and stop unregisters it. Calling start before init sets the flag
 * to false and registers nothing.
 */
package co.classplus.app.ui.meltedor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/** Watches the device's network during a live session. */
class NetworkMonitor {
    private var connectivityManager: ConnectivityManager? = null
    var isConnected = true
        private set

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isConnected = true
        }

        override fun onLost(network: Network) {
            isConnected = false
        }
    }

    fun init(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun start() {
        isConnected = connectivityManager?.activeNetwork != null
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    fun stop() {
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}
