/*
 * A dialog fragment whose title, message and button labels travel in its arguments bundle, so they
 * come back when the fragment is recreated. newInstance fills the bundle and onCreateDialog reads
 * it. Button taps go to the listener, which setListener supplies and the bundle does not hold, so
 * a recreated dialog has no listener until it is set again.
 */
package app.client.core.ui.common.views.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A question with a positive and a negative answer. */
class ChoiceDialog : DialogFragment() {

    interface ChoiceDialogListener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
    }

    private var listener: ChoiceDialogListener? = null

    fun setListener(listener: ChoiceDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws unless the fragment was given arguments, as newInstance does.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setNegativeButton(args.getString("negative")) { _, _ -> listener?.onNegativeButtonClicked() }
            .setPositiveButton(args.getString("positive")) { _, _ -> listener?.onPositiveButtonClicked() }
            .create()
    }

    companion object {
        const val TAG = "ChoiceDialog"

        fun newInstance(negative: String, positive: String, title: String, message: String?) = ChoiceDialog().apply {
            arguments = Bundle().apply {
                putString("negative", negative)
                putString("positive", positive)
                putString("title", title)
                putString("message", message)
            }
        }
    }
}
