package app.ui.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import co.classplus.app.R
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet of options about one item (index); the chosen option goes to the listener. */
class BottomSheetDialog(private val manager: FragmentManager?, private val listener: BottomSheetListener?) :
    BottomSheetDialogFragment() {

    // The fragment manager makes a sheet left open again (rotation, restore) with no arguments: without its options and
    // listener it closes, and the screen opens a new one when asked
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    private var options = ArrayList<MyBottomSheetDTO>()
    private var index: String? = null

    fun showOptions(options: ArrayList<MyBottomSheetDTO>, index: String?) {
        this.options = options
        this.index = index
        show(manager ?: return, "options")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (option in options) {
            val row = inflater.inflate(R.layout.item_bottom_sheet_option, list, false) as TextView
            row.text = option.text
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(option.icon ?: 0, 0, 0, 0)
            row.setOnClickListener {
                dismiss()
                listener?.onBottomSheetOptionSelected(option, index)
            }
            list.addView(row)
        }
        return list
    }
}
