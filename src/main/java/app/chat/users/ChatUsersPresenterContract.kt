package app.chat.users

import app.ui.login.MvpPresenter
import co.classplus.app.data.model.chatV2.ChatUser

/** What the chat users' screen asks of its presenter: pages of users, their filters, and adding the picked ones. */
interface ChatUsersPresenterContract<V : ChatUsersView> : MvpPresenter<V> {
    fun createGroup(conversationId: String?, participants: HashMap<Int, ChatUser>?, action: Int)
    fun getUsers2(filter1: String?, reset: Boolean, searchText: String?, batchIds: HashSet<Int>, courseIds: HashSet<Int>, downloadsId: HashSet<Int>, userRoles: HashSet<Int>, isSmsInProgress: Boolean)
    fun getFilters(forceUpdate: Boolean, filterOption: String?, filterSearchText: String?)
    fun canLoadMore(): Boolean
    fun isLoading(): Boolean
}
