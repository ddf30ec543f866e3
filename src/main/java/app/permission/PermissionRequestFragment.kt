/*
 * Holds the permissions from a PermissionRequestHandler, requests them on the next resume under
 * request code 200, and hands the system's result back to that handler.
 * setRequestPermissionHandler must run before any result arrives, because the handler is lateinit.
 */
package app.permission

import android.os.Bundle
import androidx.fragment.app.Fragment

class PermissionRequestFragment : Fragment() {
    private var pendingPermissions: Array<String>? = null
    private lateinit var requestPermissionHandler: PermissionRequestHandler

    fun setRequestPermissionHandler(requestPermissionHandler: PermissionRequestHandler) {
        this.requestPermissionHandler = requestPermissionHandler
        // Copied to an array because requestPermissions takes Array<String>.
        pendingPermissions = requestPermissionHandler.permissions().toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained across configuration changes so the handler and pending permissions survive
        // activity recreation.
        setRetainInstance(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        requestPermissionHandler.handleResult(requestCode, permissions, grantResults)
        pendingPermissions = null
    }

    override fun onResume() {
        super.onResume()
        // Permissions are requested once the fragment is resumed, then cleared
        pendingPermissions?.let { permissions ->
            requestPermissions(permissions, 200)
        }
        pendingPermissions = null
    }
}
