/*
 * Robolectric unit tests of how three activity-result contracts turn a result code and a returned
 * Intent into a JSON object. Each test builds the Intent by hand and calls parseResult directly,
 * without launching any activity. Each test checks both the success shape and which fields are
 * left out when the input is missing, cancelled or unusable.
 */
package app.activity.result

import android.app.Activity
import android.content.Intent
import co.classplus.app.data.model.contact.ContactModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultContractsTest {

    /**
     * Wraps one contact in the list extra that the contact contract reads.
     */
    private fun contactResult(mobile: String) = Intent().putParcelableArrayListExtra(
        "param_selected_contacts", arrayListOf(ContactModel("Asha", mobile)))

    @Test
    fun contactIsCleanedToItsLastTenDigits() {
        // Of "+91 (98765)-43210", only the last ten digits, 9876543210, remain after the symbols
        // and prefix are dropped.
        val json = ContactResultContract().parseResult(Activity.RESULT_OK, contactResult("+91 (98765)-43210"))!!
        assertEquals("Asha", json.get("name").asString)
        assertEquals("9876543210", json.get("mobileNumber").asString)
        // A five-digit number yields no mobileNumber field at all, and a cancelled result yields
        // null.
        val short = ContactResultContract().parseResult(Activity.RESULT_OK, contactResult("12345"))!!
        assertFalse(short.has("mobileNumber"))
        assertNull(ContactResultContract().parseResult(Activity.RESULT_CANCELED, contactResult("9876543210")))
    }

    @Test
    fun razorpayResultCarriesTransactionOrError() {
        // An OK result gives status 1 with the payment id; a cancelled one gives status 0 with the
        // error code and the description taken from the error JSON.
        val paid = RazorpayResultContract().parseResult(Activity.RESULT_OK, Intent().putExtra("PARAM_RAZORPAY_ID", "pay_1"))
        assertEquals(1, paid.get("status").asInt)
        assertEquals("pay_1", paid.get("transactionId").asString)
        val failed = RazorpayResultContract().parseResult(Activity.RESULT_CANCELED, Intent()
            .putExtra("PARAM_ERROR_CODE", "2").putExtra("PARAM_ERROR_JSON", "{\"description\":\"Card declined\"}"))
        assertEquals(0, failed.get("status").asInt)
        assertEquals("2", failed.get("errorCode").asString)
        assertEquals("Card declined", failed.get("message").asString)
        // Error text that is not JSON adds no message instead of failing the parse.
        val notJson = RazorpayResultContract().parseResult(Activity.RESULT_CANCELED, Intent().putExtra("PARAM_ERROR_JSON", "oops"))
        assertFalse(notJson.has("message"))
    }

    @Test
    fun samplingDurationOnlyWhenEnabled() {
        // The watched duration is copied only when the enabled flag is set; without the flag,
        // enabled reads false and the duration is left out.
        val on = SamplingResultContract().parseResult(Activity.RESULT_OK, Intent()
            .putExtra("PARAM_SAMPLING_ENABLED", true).putExtra("PARAM_SAMPLING_DURATION", 42L))
        assertEquals(42L, on.get("PARAM_SAMPLING_DURATION_WATCHED").asLong)
        val off = SamplingResultContract().parseResult(Activity.RESULT_OK, Intent().putExtra("PARAM_SAMPLING_DURATION", 42L))
        assertFalse(off.get("PARAM_SAMPLING_ENABLED").asBoolean)
        assertFalse(off.has("PARAM_SAMPLING_DURATION_WATCHED"))
    }
}
