package app.ui.userprofile.batches

import android.content.Intent
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import app.ui.studentprofile.presenter.ProfileTabFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity

/** The batches tab of a profile: each batch with the student's progress in it. */
class BatchesFragment : ProfileTabFragment() {

    override fun load() = presenter.fetchBatches(getMetaData()?.userId, getTab()?.tabCategory)

    // The profile's edit button: edit this user's name and contact
    fun openProfileEditor() {
        val user = getMetaData() ?: return
        startActivity(Intent(requireContext(), AddEditParentActivity::class.java)
            .putExtra(AddEditParentActivity.PARAM_USER_ID, user.userId).putExtra(AddEditParentActivity.PARAM_USER_TYPE, user.type)
            .putExtra(AddEditParentActivity.PARAM_NAME, user.name).putExtra(AddEditParentActivity.PARAM_MOBILE, user.mobile)
            .putExtra(AddEditParentActivity.PARAM_EMAIL, user.email))
    }

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(BatchesFragment(), metaData, tab)
    }
}
