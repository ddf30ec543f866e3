/*
 * Declares what the tabs presenter calls on its screen: show tabs, open a survey, show errors.
 */
package app.videostore.tabs

import app.ui.login.MvpView
import co.classplus.app.data.model.videostore.storetabs.TabModel

interface TabsView : MvpView {

    fun showTabs(tabs: ArrayList<TabModel>?)
    fun openSurvey(surveyHash: String)

    override fun showError(message: String)
}
