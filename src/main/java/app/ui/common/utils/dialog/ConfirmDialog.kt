package app.ui.common.utils.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Asks to confirm an action (option tells the listener which); a cancel button where showCancel. */
class ConfirmDialog(
    context: Context,
    private val option: Int,
    icon: Int,
    title: String,
    message: String,
    positiveText: String,
    private val listener: ConfirmDialogListener,
    showCancel: Boolean,
    cancelText: String,
    cancelable: Boolean
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> listener.onConfirm(option) }
        .setCancelable(cancelable)
        .apply { if (showCancel) setNegativeButton(cancelText) { _, _ -> listener.onCancel(option) } }
        .create()

    val isShowing: Boolean
        get() = dialog.isShowing

    fun show() = dialog.show()

    interface ConfirmDialogListener {
        fun onConfirm(option: Int) = onPositiveClick(option)

        fun onCancel(option: Int) = onNegativeClick(option)

        // The same two answers under the live-classes screen's names
        fun onPositiveClick(dialogId: Int) {}

        fun onNegativeClick(dialogId: Int) {}
    }
}
