package app.attestation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the screens show them. */
object DateUtils {
    object DateFormatter {
        @JvmStatic
        fun formatTimestamp(timestamp: Long): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timestamp))
    }
}
