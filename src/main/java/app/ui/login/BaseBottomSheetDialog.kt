package app.ui.login

import android.view.View
import co.classplus.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that shows its layout's progress view (id progress, or progress_bar) while it loads. */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    private fun progress(): View? = view?.findViewById(R.id.progress) ?: view?.findViewById(R.id.progress_bar)

    fun showLoading() {
        progress()?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progress()?.visibility = View.GONE
    }
}
