package app.ui.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The selection sheets' base: a bottom sheet that shows its progress view (id progress_bar) while it loads. */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    fun showLoading() {
        view?.findViewById<View>(co.stan.infty.R.id.progress_bar)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(co.stan.infty.R.id.progress_bar)?.visibility = View.GONE
    }
}
