/*
 * Callbacks the presenter calls with user pages (appended when fetchAppendUsers is true), filter
 * data, group creation and plain messages.
 */
package app.chat.users

import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.filters.FiltersData

import app.ui.login.MvpView

interface ChatUsersView : MvpView{
    fun updateUsers(fetchAppendUsers: Boolean, users: ArrayList<ChatUser>, totalCount: Int, totalRecipient: Int, isSmsInProgress: Boolean)
    fun onGroupCreated()
    fun showFilters(forceUpdate: Boolean, filtersData: FiltersData)
    fun showMessage(message: String)
}
