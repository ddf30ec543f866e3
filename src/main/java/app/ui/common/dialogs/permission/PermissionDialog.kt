/*
 * Puts each permission's title and text into one alert message, separated by blank lines, and
 * reports the user's choice to the listener.
 */
package app.ui.common.dialogs.permission

import android.content.Context
import androidx.appcompat.app.AlertDialog
import co.classplus.app.R
import co.classplus.app.data.model.base.Permissions

/** Explains the permissions about to be asked for; the user allows or declines. */
class PermissionDialog(
    private val context: Context,
    private val title: String,
    private val items: ArrayList<Permissions>,
    private val listener: PermissionDialogListener
) {
    fun show() {
        // An empty item list gives an empty message, leaving only the title and buttons.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(items.joinToString("\n\n") { "${it.title}\n${it.text}" })
            .setPositiveButton(R.string.allow) { _, _ -> listener.onAccepted() }
            .setNegativeButton(R.string.not_now) { _, _ -> listener.onRejected() }
            .show()
    }

    interface PermissionDialogListener {
        fun onAccepted()

        fun onRejected()
    }
}
