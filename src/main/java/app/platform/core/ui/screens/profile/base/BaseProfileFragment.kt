package app.platform.core.ui.screens.profile.base

import android.os.Bundle
import android.view.View
import app.ui.login.PermissionFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabs
import co.classplus.app.data.model.studentprofile.Tab

/**
 * A tab of a user's profile: whose profile (meta data), which tab and sub-tab it shows. It loads its data the first
 * time it is on show (the profile calls onRationaleNeeded then).
 */
abstract class BaseProfileFragment : PermissionFragment() {

    abstract fun setupViews(view: View)

    override fun initViews(view: View) = setupViews(view)

    fun getMetaData(): MetaData? = arguments?.getParcelable(KEY_META_DATA)

    fun getTab(): Tab? = arguments?.getParcelable(KEY_TAB)

    fun getSubTab(): SubTabs? = arguments?.getParcelable(KEY_SUB_TAB)

    companion object {
        const val KEY_META_DATA = "KEY_META_DATA"
        const val KEY_TAB = "KEY_TAB"
        const val KEY_SUB_TAB = "KEY_SUB_TAB"

        @JvmStatic
        fun <F : BaseProfileFragment> withArgs(fragment: F, metaData: MetaData?, tab: Tab?, subTab: SubTabs? = null): F {
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_META_DATA, metaData)
                putParcelable(KEY_TAB, tab)
                putParcelable(KEY_SUB_TAB, subTab)
            }
            return fragment
        }
    }
}
