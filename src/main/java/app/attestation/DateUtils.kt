package app.attestation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formats and conversions between them. */
object DateUtils {
    const val DATE_FORMAT = "dd MMM yyyy"
    const val TIME_FORMAT = "hh:mm a"

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    // A date of one format in another; an ISO date ("...'Z'") is read as UTC. Null when it cannot be read.
    @JvmStatic
    fun convertDate(date: String?, from: String, to: String): String? {
        if (date.isNullOrEmpty()) return null
        return try {
            val parser = SimpleDateFormat(from, Locale.getDefault())
            if (from.endsWith("'Z'")) parser.timeZone = TimeZone.getTimeZone("UTC")
            SimpleDateFormat(to, Locale.getDefault()).format(parser.parse(date)!!)
        } catch (e: ParseException) {
            null
        }
    }

    object DateFormatter {
        @JvmStatic
        fun formatDate(date: String?, from: String, to: String): String? = convertDate(date, from, to)
    }
}
