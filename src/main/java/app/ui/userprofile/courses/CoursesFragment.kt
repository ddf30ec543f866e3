/*
 * A profile tab that asks the inherited ProfileTabFragment presenter for courses, using the user
 * id from the fragment's metadata and the tab's category, either of which may be null.
 */
package app.ui.userprofile.courses

import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import app.ui.studentprofile.presenter.ProfileTabFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab

/** The courses tab of a profile. */
class CoursesFragment : ProfileTabFragment() {

    override fun load() = presenter.fetchCourses(getMetaData()?.userId, getTab()?.tabCategory)

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab?) = BaseProfileFragment.withArgs(CoursesFragment(), metaData, tab)
    }
}
