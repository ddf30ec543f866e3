package app.platform.core.ui.screens.profile.base

import android.os.Bundle
import android.view.View
import app.ui.login.PermissionFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabs
import co.classplus.app.data.model.studentprofile.Tab
import com.google.gson.Gson

/**
 * A tab of a user's profile: whose profile (meta data), which tab and sub-tab it shows. It loads its data the first
 * time it is on show (the profile calls onRationaleNeeded then).
 */
abstract class BaseProfileFragment : PermissionFragment() {

    abstract fun setupViews(view: View)

    override fun initViews(view: View) = setupViews(view)

    fun getMetaData(): MetaData? = read(KEY_META_DATA, MetaData::class.java)

    fun getTab(): Tab? = read(KEY_TAB, Tab::class.java)

    fun getSubTab(): SubTabs? = read(KEY_SUB_TAB, SubTabs::class.java)

    private fun <T> read(key: String, type: Class<T>): T? = arguments?.getString(key)?.let { Gson().fromJson(it, type) }

    companion object {
        const val KEY_META_DATA = "KEY_META_DATA"
        const val KEY_TAB = "KEY_TAB"
        const val KEY_SUB_TAB = "KEY_SUB_TAB"

        @JvmStatic
        fun <F : BaseProfileFragment> withArgs(fragment: F, metaData: MetaData?, tab: Tab?, subTab: SubTabs? = null): F {
            fragment.arguments = Bundle().apply {
                putString(KEY_META_DATA, Gson().toJson(metaData))
                putString(KEY_TAB, Gson().toJson(tab))
                putString(KEY_SUB_TAB, Gson().toJson(subTab))
            }
            return fragment
        }
    }
}
