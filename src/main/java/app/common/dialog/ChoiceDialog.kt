/*
 * A two-button question whose title, message and button labels live in the arguments bundle under
 * the PARAM keys, so the text survives recreation. onCreateDialog requires arguments, so instances
 * come from newInstance. The left label goes on the negative button and the right label on the
 * positive one. Each tap calls the matching callback method, if setListener supplied one.
 */
package app.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks a yes/no question: a left and a right button, each handed to the callback. */
class ChoiceDialog : DialogFragment() {
    private var listener: ChoiceDialogCallback? = null

    fun setListener(listener: ChoiceDialogCallback) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext()).setTitle(args.getString(PARAM_TITLE)).setMessage(args.getString(PARAM_MESSAGE))
            .setNegativeButton(args.getString(PARAM_LEFT)) { _, _ -> listener?.onLeftClickListener() }
            .setPositiveButton(args.getString(PARAM_RIGHT)) { _, _ -> listener?.onRightClickListener() }
            .create()
    }

    interface ChoiceDialogCallback {
        fun onLeftClickListener()

        fun onRightClickListener()
    }

    companion object {
        private const val PARAM_LEFT = "PARAM_LEFT"
        private const val PARAM_RIGHT = "PARAM_RIGHT"
        private const val PARAM_MESSAGE = "PARAM_MESSAGE"
        private const val PARAM_TITLE = "PARAM_TITLE"

        /**
         * Parameters run left, right, message, then title, and only the title may be null.
         */
        fun newInstance(left: String, right: String, message: String, title: String?) = ChoiceDialog().apply {
            arguments = Bundle().apply {
                putString(PARAM_LEFT, left)
                putString(PARAM_RIGHT, right)
                putString(PARAM_MESSAGE, message)
                putString(PARAM_TITLE, title)
            }
        }
    }
}
