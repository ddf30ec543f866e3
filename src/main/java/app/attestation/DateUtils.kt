package app.attestation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date formats the screens share. */
object DateUtils {
    const val DATE_FORMAT = "yyyy-MM-dd"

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

        @JvmStatic
        fun formatTimestamp(timestamp: Long): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timestamp))
    }
}
