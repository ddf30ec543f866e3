/*
 * Shows a bottom sheet where the user edits the text of one `Variable`, keeping its length between
 * the variable's minimum and maximum character counts. The variable and its list position travel
 * in the fragment arguments and are read lazily on first use. `onCreateView` inflates the layout
 * and sets the hint. `onViewCreated` fills in the saved text, wires the buttons and attaches a
 * text watcher. The watcher updates the counter and enables or disables Save on every edit. Save
 * writes the text back into the same `Variable` and hands it, with its position, to the host
 * activity before dismissing.
 */
package app.ui.grow.videos

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.VariableEditBinding
import co.classplus.app.data.model.grow.videos.Variable
import co.stan.infty.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Built from its arguments, with the host activity as its listener, so that a recreated activity can restore it
class VariableEditDialog() : BottomSheetDialogFragment() {

    constructor(variable: Variable, position: Int) : this() {
        arguments = Bundle().apply {
            putSerializable(PARAM_VARIABLE, variable)
            putInt(PARAM_POSITION, position)
        }
    }

    /**
     * Read from the arguments on first access, so a dialog restored by the system gets the same
     * variable without the constructor running again.
     */
    private val variable by lazy { requireArguments().getSerializable(PARAM_VARIABLE) as Variable }
    private val position by lazy { requireArguments().getInt(PARAM_POSITION) }
    /**
     * Evaluated on every access; a host activity that does not implement `VariableListener` throws
     * `ClassCastException` at the cast.
     */
    private val listener get() = requireActivity() as VariableListener
    private var binding: VariableEditBinding? = null
    private val maxChars by lazy { variable.maxCharacters }
    private val minChars by lazy { variable.minCharacters }
    /**
     * Only read in `onCreateView`, where it is still 0, so the counter shows zero until
     * `onViewCreated` replaces it with the length of the saved text.
     */
    private var currentLength = 0

    interface VariableListener {
        fun onVariableSaved(variable: Variable, position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VariableEditBinding.inflate(inflater, container, false)
        binding!!.editText.hint = variable.fieldTitle
        binding!!.counterText.text = buildCounterText(currentLength)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone; any `binding!!` reached after this
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save starts enabled; the watcher below only judges edits made after it is attached.
        setSaveButtonEnabled(true)

        binding!!.saveButton.setOnClickListener {
            // Text shorter than the minimum shows a toast and keeps the dialog open without
            // saving.
            if (binding!!.editText.text.toString().length < minChars) {
                Toast.makeText(requireContext(),
                    getString(R.string.minimum_chars_limit_warning, minChars),
                    Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Mutates the `Variable` instance deserialized from the arguments, then passes that
            // same object back to the activity.
            variable.preFilledText = binding!!.editText.text.toString()
            listener.onVariableSaved(variable, position)
            dismiss()
        }
        binding!!.editText.setText(variable.preFilledText.toString())
        binding!!.counterText.text = buildCounterText(variable.preFilledText.toString().length)

        binding!!.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    setSaveButtonEnabled(false)
                    return
                }

                when {
                    // Lengths from `minChars` to `maxChars` inclusive enable Save. For example,
                    // with min 5 and max 10, length 4 or 11 sets an error and disables Save, while
                    // 5 through 10 enables it.
                    s.length < minChars -> {
                        binding!!.editText.error = getString(R.string.minimum_chars_limit_warning, minChars)
                        setSaveButtonEnabled(false)
                    }

                    s.length > maxChars -> {
                        binding!!.editText.error = getString(R.string.maximum_chars_limit_warning, maxChars)
                        setSaveButtonEnabled(false)
                    }

                    else -> {
                        setSaveButtonEnabled(true)
                    }
                }

                binding!!.counterText.text = buildCounterText(s.length)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setSaveButtonEnabled(enabled: Boolean) {
        binding!!.saveButton.isEnabled = enabled
    }

    /**
     * Builds the field title followed by the current length over the maximum, with no space before
     * the parenthesis. For example, title "Name", length 3 and maximum 20 give "Name(3/20)".
     */
    private fun buildCounterText(length: Int): String {
        return "${variable.fieldTitle}(${length}/${maxChars})"
    }

    companion object {
        private const val PARAM_VARIABLE = "PARAM_VARIABLE"
        private const val PARAM_POSITION = "PARAM_POSITION"
    }
}
