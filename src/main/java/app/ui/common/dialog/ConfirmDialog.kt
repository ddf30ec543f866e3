/*
 * Builds and shows a new alert dialog each time show is called, and passes the stored position
 * back to the listener from either button.
 */
package app.ui.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import co.classplus.app.R

/** Asks the user to confirm an action on the item at position. */
class ConfirmDialog(
    private val context: Context,
    private val position: Int,
    private val icon: Int,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val listener: ConfirmDialogListener,
    private val cancelable: Boolean = true,
    private val negativeText: String? = null,
    private val showNegative: Boolean = true
) {
    fun show() {
        // Either button also dismisses the dialog, as AlertDialog does. The negative button exists
        // only when showNegative is true; it is labelled negativeText or, when that is null, the
        // cancel string.
        AlertDialog.Builder(context)
            .setIcon(icon)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> listener.onPositiveClick(position) }
            .setCancelable(cancelable)
            .apply { if (showNegative) setNegativeButton(negativeText ?: context.getString(R.string.cancel)) { _, _ -> listener.onNegativeClick(position) } }
            .show()
    }

    interface ConfirmDialogListener {
        fun onPositiveClick(position: Int)

        fun onNegativeClick(position: Int)
    }
}
