package app.attestation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formats the screens share, and the conversion of a date string from one format to another. */
class DateUtils {
    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
        const val TIME_FORMAT = "hh:mm a"
        const val DISPLAY_FORMAT = "dd MMM yyyy"

        // the zone of the server's dates ("...'Z'")
        @JvmField
        val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
        const val OUTPUT_FORMAT = "hh:mm a"

        // Live session: the time of a chat message
        const val defaultFormat = TIME_FORMAT
        val dateFormatter = DateFormatter

        // A date written in `from` (read as UTC when it ends in 'Z') written again in `to`; the text as it is if unreadable
        @JvmStatic
        fun format(date: String, from: String, to: String): String = convertDate(date, from, to) ?: date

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

        // How a full date is shown: "05 Mar 2024"
        @JvmField
        val dateFormat = "dd MMM yyyy"

        /** The date, read in the format it is in, written in another; the date as it is when it cannot be read. */
        @JvmStatic
        fun formatDate(date: String?, fromFormat: String, toFormat: String): String {
            if (date == null) return ""
            return try {
                SimpleDateFormat(toFormat, Locale.getDefault()).format(SimpleDateFormat(fromFormat, Locale.getDefault()).parse(date)!!)
            } catch (e: Exception) {
                date
            }
        }
    }

    object DateFormatter {
        // A server date ("2024-05-01" or "2024-05-01T10:00:00...") as the screens show it: "01 May 2024"
        @JvmStatic
        fun format(date: String?): String {
            if (date.isNullOrEmpty()) return ""
            return try {
                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date.take(10))!!)
            } catch (e: ParseException) {
                date
            }
        }

        fun format(millis: Long, pattern: String): String? = formatDate(millis, pattern)

        @JvmStatic
        fun formatTimestamp(timestamp: Long): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timestamp))

        @JvmStatic
        fun formatDate(date: String?, from: String, to: String): String? = convertDate(date, from, to)

        // A date written in `from` in the zone given, as the screens show it: "01 May 2024"; the text as it is if unreadable
        @JvmStatic
        fun format(date: String, from: String, zone: TimeZone): String = try {
            SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(SimpleDateFormat(from, Locale.ENGLISH).apply { timeZone = zone }.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }
}
