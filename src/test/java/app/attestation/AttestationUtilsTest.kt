/*
 * Robolectric tests of several small helpers: phone number checks, strike-through on a TextView,
 * percent progress and the app signature hash. Each test builds its helper on the test application
 * and asserts on the direct results.
 */
package app.attestation

import android.graphics.Paint
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ui.common.utils.listeners.ProgressListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttestationUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun phoneNumberIsValidatedAgainstItsCountryCode() {
        val parser = PhoneNumberParser(app)
        // A valid number comes back with its national digits. A mismatched country code, or too
        // few digits, fails. With no region the number is returned as given but marked invalid.
        // parseNumber splits "+919876543210" into the code 91 and the remaining ten digits.
        assertEquals(Pair(true, "9876543210"), parser.validateNumber("9876543210", "IN", "+91"))
        assertEquals(false, parser.validateNumber("9876543210", "IN", "+1").first)
        assertEquals(false, parser.validateNumber("12", "IN", "+91").first)
        assertEquals(Pair(false, "98765"), parser.validateNumber("98765", null, "+91"))
        assertEquals(Pair("91", "9876543210"), parser.parseNumber("+919876543210", "IN"))
    }

    @Test
    fun strikeThroughToggles() {
        val text = TextView(app)
        StrikeThroughUtils.setStrikeThrough(true, text)
        // Only the strike-through bit is checked; other paint flags are ignored.
        assertTrue(text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        StrikeThroughUtils.setStrikeThrough(false, text)
        assertFalse(text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun progressIsReportedInPercent() {
        var reported = -1L
        // 30 out of 120 is reported as 25 percent.
        PercentProgressTask(30, 120, object : ProgressListener {
            override fun onProgress(percent: Long) { reported = percent }
        }).run()
        assertEquals(25L, reported)
    }

    @Test
    fun appHashIsElevenCharsAndStable() {
        val helper = AppSignatureHelper(app)
        // The hash has 11 characters, the same input gives the same hash, and changing one
        // character of the input changes it.
        val hash = helper.hash("co.classplus.app", "abcdef")!!
        assertEquals(11, hash.length)
        assertEquals(hash, helper.hash("co.classplus.app", "abcdef"))
        assertFalse(hash == helper.hash("co.classplus.app", "abcdeg"))
    }
}
