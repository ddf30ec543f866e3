package app.ui.userprofile.payments

import android.view.View
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab

/** The payments tab of a profile: not in this build's jobs, it shows only its title in the tab strip. */
class PaymentsFragment : BaseProfileFragment() {

    override fun setupViews(view: View) {}

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(PaymentsFragment(), metaData, tab)
    }
}
