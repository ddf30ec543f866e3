/*
 * Checks PermissionRequestFragment. Added to a resumed activity, it requests the handler's
 * permissions, then passes the system's answer back to the handler.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequestFragmentTest {

    @Test
    fun pendingPermissionsAreRequestedOnResumeAndResultHandedOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var handled: IntArray? = null
        val fragment = PermissionRequestFragment()
        fragment.setRequestPermissionHandler(object : PermissionRequestHandler {
            override fun permissions() = listOf(Manifest.permission.CAMERA)
            override fun handleResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                handled = grantResults
            }
        })
        // commitNow adds the fragment synchronously to an already resumed activity, so the request
        // has been made by the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permissions").commitNow()
        // The shadow records the last request, so its array can be compared with the handler's
        // list.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // The result is delivered by hand with request code 200, and the handler must get the
        // grant results unchanged.
        fragment.onRequestPermissionsResult(200, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(PackageManager.PERMISSION_GRANTED, handled!![0])
    }
}
