/*
 * Shows a bottom sheet with a help heading and phone number, and opens the dialer with that number
 * on tap. newInstance packs the model into the fragment arguments as JSON. onCreateView parses it
 * back each time the view is built, so a recreated sheet still has its data.
 */
package app.home.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.classplus.app.data.model.tabs.CallHelpModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/** The call-help sheet: the help heading and number; a tap dials it. */
class CallHelpBottomSheet : BottomSheetDialogFragment() {
    interface CallHelpBottomSheetFactory

    private var listener: CallHelpBottomSheetFactory? = null

    fun setListener(listener: CallHelpBottomSheetFactory) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Gson yields null when no argument string is present, so model stays nullable.
        // listOfNotNull then keeps only the parts present: a heading "Help" with no number shows
        // just "Help".
        val model = Gson().fromJson(arguments?.getString(PARAM_CALL_HELP), CallHelpModel::class.java)
        return TextView(requireContext()).apply {
            text = listOfNotNull(model?.heading, model?.mobile).joinToString("\n")
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model?.mobile))) }
        }
    }

    companion object {
        private const val PARAM_CALL_HELP = "PARAM_CALL_HELP"

        fun newInstance(model: CallHelpModel) = CallHelpBottomSheet().apply {
            // The model travels as a JSON string, so CallHelpModel only has to be something Gson
            // can serialize and read back.
            arguments = Bundle().apply { putString(PARAM_CALL_HELP, Gson().toJson(model)) }
        }
    }
}
