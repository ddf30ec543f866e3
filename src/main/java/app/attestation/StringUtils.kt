package app.attestation

import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text helpers shared by screens and view models. */
object StringUtils {

    // A time of day such as "01:02:03" read with the given pattern, else null
    @JvmStatic
    fun parseTime(time: String?, pattern: String): Date? {
        if (time.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(time)
        } catch (e: ParseException) {
            null
        }
    }

    // A number written with at least two digits: "5" -> "05"
    @JvmStatic
    fun padZero(number: String): String = number.padStart(2, '0')

    // A number's digits written with at least two of them ("2" -> "02", "" -> "00"); null stays null
    @JvmStatic
    fun formatTwoDigits(digits: String?): String? = digits?.padStart(2, '0')

    // The text with another inserted at an index
    @JvmStatic
    fun insertAt(text: String, insert: String, index: Int): String = text.substring(0, index) + insert + text.substring(index)

    // The body that asks the server for signed upload URLs: the files' type, how many, and whether they stay private
    @JvmStatic
    fun buildUploadParams(contentType: String, count: Int, isPrivate: Boolean) = JsonObject().apply {
        addProperty("contentType", contentType)
        addProperty("count", count)
        addProperty("isPrivate", isPrivate)
    }
}
