/*
 * Wraps libphonenumber to split a phone number into its calling code and national number, and to
 * check a number against an expected calling code. Each call builds a fresh PhoneNumberUtil from
 * the application context.
 */
package app.attestation

import android.app.Application

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import javax.inject.Inject

import timber.log.Timber

class PhoneNumberParser @Inject constructor(private val appContext: Application) {
    fun parseNumber(number: String?, countryCode: String?): Pair<String, String?> {

        val phoneUtil = PhoneNumberUtil.createInstance(appContext)
        // Parse failures are not caught here, so bad input throws; for "+91 98765 43210" with
        // region "IN" the result is ("91", "9876543210").
        val phoneNumber = phoneUtil.parse(number, countryCode)
        return Pair(phoneNumber.countryCode.toString(), phoneNumber.nationalNumber.toString())
    }

    fun validateNumber(number: String, countryCode: String?, code: String?): Pair<Boolean, String?> {

        if (countryCode != null && code != null) {
            val phoneUtil = PhoneNumberUtil.createInstance(appContext)

            var res: Phonenumber.PhoneNumber? = null
            var parsed: String? = null

            var valid = false
            try {
                // Strips plus signs so that "+91" compares equal to the parsed calling code 91.
                val cc = code.replace("[+]".toRegex(), "")
                res = phoneUtil.parse(number, countryCode)
                valid = res != null && cc == "" + res.countryCode && phoneUtil.isValidNumber(res)
                parsed = res.nationalNumber.toString()
            } catch (e: Exception) {
                Timber.e(e, number)
            } finally {
                Timber.d("Parsing: mobile: $number | Res: $res")
            }
            return Pair(valid, parsed)
        }

        // A missing region or calling code short-circuits to invalid and returns the raw input,
        // whereas a parse failure above yields null instead.
        return Pair(false, number)
    }
}
