/*
 * Builds a text field and buttons from the arguments bundle that newInstance fills, with the
 * current name in the field. The positive button trims the entry and passes it to the listener.
 * When the trimmed text is empty and allowEmpty is false, it shows a toast instead. Either way the
 * dialog closes. The listener is set separately and is not kept in the arguments.
 */
package app.client.core.ui.common.views.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.stan.infty.R

/** Asks for a new name (prefilled with the old one); an empty name is refused unless allowed. */
class RenameDialog : DialogFragment() {

    interface RenameDialogListener {
        fun onCancelClicked()
        fun onRenameClicked(name: String)
    }

    private var listener: RenameDialogListener? = null

    fun setListener(listener: RenameDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply {
            // A fixed id lets the field's typed text be saved and restored with the view state.
            id = R.id.et_rename
            hint = args.getString("hint")
            setText(args.getString("name"))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setView(input)
            .setNegativeButton(args.getString("cancel")) { _, _ -> listener?.onCancelClicked() }
            .setPositiveButton(args.getString("rename")) { _, _ ->
                val name = input.text.toString().trim()
                // Whitespace-only input counts as empty after the trim; with allowEmpty set, the
                // empty string is passed on.
                if (name.isEmpty() && !args.getBoolean("allowEmpty"))
                    Toast.makeText(requireContext(), R.string.empty_name_error, Toast.LENGTH_SHORT).show()
                else listener?.onRenameClicked(name)
            }
            .create()
    }

    companion object {
        const val TAG = "RenameDialog"

        fun newInstance(title: String, cancel: String, rename: String, hint: String, allowEmpty: Boolean, name: String?) = RenameDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("cancel", cancel)
                putString("rename", rename)
                putString("hint", hint)
                putBoolean("allowEmpty", allowEmpty)
                putString("name", name)
            }
        }
    }
}
