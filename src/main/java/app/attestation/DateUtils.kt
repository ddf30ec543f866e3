package app.attestation

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats the screens show and the conversion of a date string from one format to another. */
object DateUtils {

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
