/*
 * Helpers used around the app: a check for JSON-object text, a blocking progress dialog,
 * conversion of permission names, the attendance day strip, drawable lookup, error logging to
 * Timber, and parsing of "mm:ss" or "hh:mm:ss" durations into milliseconds. The duration parser
 * folds each part in base 60, so "01:02:03" gives 3,723,000.
 */
package app.attestation

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import co.classplus.app.R
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import org.json.JSONException
import rebus.permissionutils.PermissionEnum
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Logger2 {

    @JvmStatic
    fun isStringJsonObject(text: String?): Boolean {
        return try {
            // Null gives false without parsing; the JSONObject constructor throws JSONException
            // for text that is not an object, such as "[1]" or "abc", and that gives false.
            JSONObject(text ?: return false)
            true
        } catch (e: JSONException) {
            false
        }
    }

    @JvmStatic
    fun showProgressDialog(activity: Activity?): ProgressDialog? {
        if (activity == null) return null
        return ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait))
            // Back presses do not close the dialog, so the caller must keep the returned dialog
            // and dismiss it.
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun logError(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun getPermissionEnums(vararg permissions: String): Array<PermissionEnum> = getPermissionEnumsList(*permissions).toTypedArray()

    @JvmStatic
    fun getPermissionEnumsList(vararg permissions: String) = permissions.map { PermissionEnum.fromManifestPermission(it) }

    /**
     * The attendance strip: [count] days around the chosen one (it in the middle, none before the batch started),
     * each marked when the server has classes on it ([datesWithEvents], "yyyy-MM-dd").
     */
    @JvmStatic
    fun getAttendanceDaysList(selected: Calendar, count: Int, datesWithEvents: ArrayList<String>, batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val selectedDate = format.format(selected.time)
        val day = selected.clone() as Calendar
        // count / 2 is integer division: with 7 the strip starts 3 days before the chosen day;
        // with 6 it has 3 days before and 2 after.
        day.add(Calendar.DATE, -(count / 2))
        val start = Calendar.getInstance().apply { time = batchStartDate }
        // If that start falls before the batch began and the chosen day is not before the batch
        // start, the strip starts at midnight of the batch start instead. With count 7, chosen day
        // 3 May and start 2 May, 30 Apr moves to 2 May, so 2–8 May show and the chosen day is no
        // longer centred.
        if (day.before(start) && !start.after(selected)) day.time = format.parse(format.format(start.time))!!
        val days = ArrayList<VerticalDayModelSelected>()
        repeat(count) {
            val date = format.format(day.time)
            days.add(VerticalDayModelSelected(date,
                SimpleDateFormat("EEE", Locale.getDefault()).format(day.time),
                day.get(Calendar.DAY_OF_MONTH).toString(), datesWithEvents.contains(date), date == selectedDate))
            day.add(Calendar.DATE, 1)
        }
        return days
    }
    // Store
    @JvmStatic
    fun logException(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun getDrawable(drawableRes: Int, context: Context?): Drawable? = context?.let { ContextCompat.getDrawable(it, drawableRes) }

    // Home cards
    @JvmStatic
    fun log(e: Throwable) = logException(e)

    // Course content: a video's duration ("mm:ss" or "hh:mm:ss") in milliseconds
    @JvmStatic
    fun parseDuration(duration: String?): Long =
        duration!!.split(":").fold(0L) { total, part -> total * 60 + part.trim().toLong() } * 1000
}
