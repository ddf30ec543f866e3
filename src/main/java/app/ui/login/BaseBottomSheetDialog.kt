package app.ui.login

import android.view.View
import co.classplus.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that shows its layout's progress view (id progress) while it loads. */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    fun showLoading() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }
}
