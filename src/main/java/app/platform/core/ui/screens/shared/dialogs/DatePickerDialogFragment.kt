/*
 * Keeps the picker's settings in fields filled by its setters, then builds a DatePickerDialog from
 * them in onCreateDialog with the title and range applied, and passes each picked date on to the
 * listener.
 */
package app.platform.core.ui.screens.shared.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A date picker with a title, a first date and the range it offers; hands the picked date (month from 0) to its listener. */
class DatePickerDialogFragment : DialogFragment() {
    private var title: String? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private var minDate = 0L
    private var maxDate = Long.MAX_VALUE
    private var listener: ((Int, Int, Int) -> Unit)? = null

    fun setTitle(title: String) { this.title = title }

    fun setDate(year: Int, month: Int, day: Int) { this.year = year; this.month = month; this.day = day }

    fun setMinDate(minDate: Long) { this.minDate = minDate }

    fun setMaxDate(maxDate: Long) { this.maxDate = maxDate }

    fun setDateSetListener(listener: (Int, Int, Int) -> Unit) { this.listener = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DatePickerDialog(requireContext(), { _, year, month, day -> listener?.invoke(year, month, day) }, year, month, day).apply {
            setTitle(title)
            datePicker.minDate = minDate
            // The default Long.MAX_VALUE means no upper bound, so the picker keeps its own
            // maximum.
            if (maxDate != Long.MAX_VALUE) datePicker.maxDate = maxDate
        }

    companion object {
        const val TAG = "DatePickerDialogFragment"
    }
}
