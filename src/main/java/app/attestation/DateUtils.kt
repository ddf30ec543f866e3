package app.attestation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Date text from one format to another. */
class DateUtils {
    companion object {
        const val DISPLAY_FORMAT = "dd MMM yyyy"
        const val OUTPUT_FORMAT = "hh:mm a"

        // A date written in `from` (read as UTC when it ends in 'Z') written again in `to`; the text as it is if unreadable
        @JvmStatic
        fun format(date: String, from: String, to: String): String = try {
            val parser = SimpleDateFormat(from, Locale.ENGLISH)
            if (from.endsWith("'Z'")) parser.timeZone = TimeZone.getTimeZone("UTC")
            SimpleDateFormat(to, Locale.ENGLISH).format(parser.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }
}
