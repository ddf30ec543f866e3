package app.ui.userprofile

import co.classplus.app.data.model.studentprofile.TabsResponseModel

/** What the user profile's presenter asks of its screen. */
interface MvpView : app.ui.login.MvpView {
    fun setupTabs(response: TabsResponseModel.TabsResponse?)
    fun onTabSelected(position: Int)
    fun onEmptyState()
    fun onProfileImageUpdated(url: String)
    fun onProfileImageRemoved()
}
