/*
 * Checks the batch timings fragment's camera permission flow. A denied request is recorded as
 * false in the data manager's permission map, a second denial opens the app's settings screen, and
 * once the permission is granted the map entry is gone. The nested askAndDeny helper replays one
 * full cycle (the dialog's positive button, the platform request, the denied result), so it can
 * run twice in a row.
 */
package app.ui.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.attestation.PermissionState
import app.batch.timetable.BatchTimingsFragment
import co.classplus.app.ApiStandIn
import co.classplus.app.R
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import rebus.permissionutils.PermissionEnum

@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    @get:Rule
    val api = ApiStandIn()

    @Test
    fun aPermissionDeniedForEverTwiceSendsTheUserToTheAppSettings() {
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent().putExtra("PARAM_BATCH_CODE", "MATHS10")).setup().get()
        // The timings tab at index 1 exists only once the batch's tabs have loaded.
        waitFor { batch.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_batch).tabCount > 1 }
        batch.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_batch).getTabAt(1)!!.select()
        waitFor { batch.supportFragmentManager.findFragmentById(R.id.fragment_container) is BatchTimingsFragment }
        val fragment = batch.supportFragmentManager.findFragmentById(R.id.fragment_container) as BatchTimingsFragment
        assertFalse(fragment.isPermissionGranted(Manifest.permission.CAMERA))

        fun askAndDeny() {
            // The fragment shows its dialog first, and the platform request is made only after the
            // dialog's positive button is clicked.
            fragment.requestPermissions(PermissionState.PermissionState21(1001, arrayListOf(PermissionEnum.CAMERA)))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Idling runs the work the click posted, so the request reaches the shadow activity
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(batch).lastRequestedPermission
            batch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            // While this flag is set, the activity refuses a new request, so the second askAndDeny
            // depends on clearing it.
            ReflectionHelpers.setField(batch, "mHasCurrentPermissionsRequest", false) // as the platform does on delivering it
        }
        // Drains every started activity, so an earlier start that is not the settings screen
        // cannot hide it, and a later call sees only new starts.
        fun settingsOpened() = generateSequence { shadowOf(batch).nextStartedActivity }
            .any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        askAndDeny()
        // After the first denial the map holds false for the camera, but settings must not open
        // yet.
        assertEquals(false, batch.dataManager.permissionMap[Manifest.permission.CAMERA])
        assertFalse(settingsOpened())
        askAndDeny()
        assertTrue(settingsOpened())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(fragment.isPermissionGranted(Manifest.permission.CAMERA))
        // Once the permission is granted, isPermissionGranted is expected to drop the camera from
        // the map.
        assertFalse(batch.dataManager.permissionMap.containsKey(Manifest.permission.CAMERA))
    }
}
