package app.attestation

import com.google.gson.JsonObject
import android.content.Context
import co.classplus.app.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text helpers shared by screens and view models. */
object StringUtils {

    // Whether the text holds the part, whatever the case of either
    @JvmStatic
    fun containsIgnoreCase(text: String?, part: String): Boolean = text?.contains(part, ignoreCase = true) == true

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

    // students, parents and profiles
    @JvmStatic
    fun toCommaSeparated(ids: Collection<Int>?): String? = if (ids.isNullOrEmpty()) null else ids.joinToString(",")

    @JvmStatic
    fun isTextNotEmpty(text: String?) = !text.isNullOrEmpty()

    // The text with another put in at the index: ("a/upload/b", "w_1/", 9) -> "a/upload/w_1/b"
    @JvmStatic
    fun insertString(original: String, toInsert: String, index: Int): String =
        StringBuilder(original).insert(index, toInsert).toString()

    // insertString under the name the chat window calls
    @JvmStatic
    fun insertAt(text: String, insert: String, index: Int): String = insertString(text, insert, index)

    // The body that asks the server for signed upload URLs: the files' type, how many, and whether they stay private
    @JvmStatic
    fun buildUploadParams(contentType: String, count: Int, isPrivate: Boolean) = JsonObject().apply {
        addProperty("contentType", contentType)
        addProperty("count", count)
        addProperty("isPrivate", isPrivate)
    }

    // student performance: how many batches or courses the filter has selected
    @JvmStatic
    fun formatBatchCount(context: Context, count: Int): String = context.getString(R.string.batches_selected_count, count)

    @JvmStatic
    fun formatCourseCount(context: Context, count: Int): String = context.getString(R.string.courses_selected_count, count)

    // A YouTube link's video id ("https://youtu.be/abc", "...watch?v=abc&t=1" -> "abc"); the text itself when it is an id
    @JvmStatic
    fun extractVideoId(url: String?): String? =
        url?.let { Regex("(?:v=|youtu\\.be/|embed/)([\\w-]+)").find(it)?.groupValues?.get(1) ?: it }

    // The time now, written with the given pattern (in UTC)
    @JvmStatic
    fun getCurrentTime(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(Date())
}
