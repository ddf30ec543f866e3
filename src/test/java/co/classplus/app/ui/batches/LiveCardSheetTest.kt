package co.classplus.app.ui.batches

import android.view.View
import android.widget.Button
import android.widget.TextView
import batch.detail.showLiveCardSheet
import co.classplus.app.R
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LiveCardSheetTest {
    // An organisation that may not hold live classes sees why, and "Recharge now" opens the recharge screen
    @Test
    fun theEligibilityTextAndRechargeNowOpenTheRechargeScreen() {
        val activity = Robolectric.buildActivity(SmsRechargeActivity::class.java).setup().get()
        val card = BatchList.LiveCard().apply { eligibilityText = "Your plan has no live classes left"; showRechargeButton = 1 }
        showLiveCardSheet(card, activity, activity.layoutInflater)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Your plan has no live classes left", sheet.findViewById<TextView>(R.id.description_tv)!!.text)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btn_go_back)!!.visibility)
        sheet.findViewById<Button>(R.id.btn_purchase)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SmsRechargeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("live", false))
    }
}
