package app.ui.userprofile.performance

import android.view.View
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab

/** The performance tab of a profile (its test list, StudentPerformanceFragment, is not in this build yet). */
class PerformanceFragment : BaseProfileFragment() {

    override fun setupViews(view: View) {}

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(PerformanceFragment(), metaData, tab)
    }
}
