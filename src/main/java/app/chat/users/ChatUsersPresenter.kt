/*
 * Loads chat users and filter lists a page at a time, and sends participant changes for a
 * conversation. getUsers2 and getFilters share offset, canLoadMore and pageSize. A reset or
 * forceUpdate sets offset back to zero, and each request runs on the io scheduler and delivers on
 * the ui scheduler. Success handlers either move the offset forward or stop paging when a page
 * comes back short. Failures go to handleApiError with a tag naming the call; group creation also
 * passes a Bundle of its arguments.
 */
package app.chat.users

import android.os.Bundle
import android.text.TextUtils

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R

import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import javax.inject.Inject

class ChatUsersPresenter<V : ChatUsersView> @Inject constructor(dataManager: AppDataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatUsersPresenterContract<V> {
    /**
     * Start position sent with the next page request. Both request kinds read it, and both success
     * handlers move it forward.
     */
    var offset = 0
    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    override fun canLoadMore(): Boolean {
        return canLoadMore
    }

    /**
     * Cleared when a response brings fewer rows than pageSize; resetPagination sets it back to
     * true.
     */
    private var canLoadMore = true
    /**
     * Set true only when getUsers2 starts. It is set false by the user and filter success and
     * error handlers.
     */
    private var loading = false
    /**
     * When true, getUsers2 adds role 3 to the caller's userRoles set in place, so the set keeps it
     * after the call.
     */
    var includeAdmins = false
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun resetPagination() {
        offset = 0
        canLoadMore = true
    }

    var pageSize = 20
    /**
     * Participant ids are the map's keys. With a null or empty map no request is sent, and the
     * view shows a message instead.
     */
    override fun createGroup(conversationId: String?, participants: HashMap<Int, ChatUser>?, action: Int) {
        val conversationList = ArrayList<Int>()
        participants?.forEach {
            conversationList.add(it.key)
        }
        if (conversationList.isNotEmpty()) {
            view.showLoading()
            compositeDisposable.add(dataManager.updateChatParticipants(dataManager.getAccessToken(), buildCreateGroupRequest(conversationId, conversationList, action))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ this.onCreateGroupSuccess(it) },
                            { this.onCreateGroupError(conversationId,action,conversationList,it) }))
        } else {
            view.showMessage(ClassplusApplication.instance.getString(R.string.select_atleast_one_participant))
        }
    }

    /**
     * For example, conversation "c1", action 2 and ids 4 and 9 give
     * {"_conversationId":"c1","action":2,"participantIdList":[4,9]}.
     */
    fun buildCreateGroupRequest(conversationId: String?, participants: ArrayList<Int>, action: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("_conversationId", conversationId)
        jsonObject.addProperty("action", action)
        jsonObject.add("participantIdList", Gson().toJsonTree(participants, object : TypeToken<ArrayList<Int?>?>() {}.type).asJsonArray)
        return jsonObject
    }

    /**
     * Each id set is sent as its toString with spaces removed: {4, 9} becomes "[4,9]". An empty
     * set, or an empty search text, is sent as null. The last argument is 1 when filter1 is
     * non-null, otherwise 0.
     */
    override fun getUsers2(filter1: String?, reset: Boolean, searchText: String?, batchIds: HashSet<Int>, courseIds: HashSet<Int>, downloadsId: HashSet<Int>, userRoles: HashSet<Int>, isSmsInProgress: Boolean) {
        view.showLoading()
        setLoading(true)
        if (reset) {
            resetPagination()
        }

        if (includeAdmins){
            userRoles.add(3)
        }

        compositeDisposable.add(dataManager.getChatUsers(dataManager.getAccessToken(), filter1, if (TextUtils.isEmpty(searchText)) null else searchText, if (batchIds.size == 0) null else batchIds.toString().replace(" ", ""), if (courseIds.size == 0) null else courseIds.toString().replace(" ", ""), if (downloadsId.size == 0) null else downloadsId.toString().replace(" ", ""), if (userRoles.size == 0) null else userRoles.toString().replace(" ", ""), pageSize, offset,if (filter1 != null) 1 else 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.onGetUsersSuccess(filter1,reset,isSmsInProgress, it) },
                        { this.onGetUsersError(it) }))
    }

    /**
     * Page size and offset are sent only when filterOption is non-empty; otherwise both are null.
     * This method does not set loading to true.
     */
    override fun getFilters(forceUpdate: Boolean, filterOption: String?, filterSearchText: String?) {
        view.showLoading()
        if (forceUpdate) resetPagination()

        compositeDisposable.add(dataManager.getChatFilters(dataManager.getAccessToken(),filterOption,filterSearchText, if (!TextUtils.isEmpty(filterOption)) pageSize else null, if (!TextUtils.isEmpty(filterOption)) offset else null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.onGetFiltersSuccess(filterOption,forceUpdate,it) },
                        { this.onGetFiltersError(it) }))
    }

    private fun onGetFiltersSuccess(filterOption: String?, forceUpdate: Boolean, filtersData: FiltersData) = ifViewAttached{
        // Option "1" checks the batch count and "2" checks the course count. Any other option,
        // null included, takes the else branch. With pageSize 20, 20 batches move offset from 0 to
        // 20, while 12 batches stop paging.
        if ((filterOption.equals("1") && filtersData.data.batchData.batchesList.size < pageSize) || (filterOption.equals("2") && filtersData.data.courseData.coursesList.size < pageSize)){
            setCanLoadMore(false)
        }else{
            setCanLoadMore(true)
            offset += pageSize
        }
        view.showFilters(forceUpdate,filtersData)
        view.hideLoading()
        setLoading(false)
    }

    private fun onGetFiltersError(e: Throwable)  = ifViewAttached{
        view.hideLoading()
        setLoading(false)
        // Filter failures carry the same API_GET_USERS tag as user failures.
        handleApiError(e as? RetrofitException,null,API_GET_USERS)
    }

    private fun onGetUsersSuccess(filterType: String?, reset: Boolean, isSmsInProgress: Boolean, allUsersResponse: ChatUsersResponseModel) = ifViewAttached {

        // With a filter, offset is taken from the server's reply; without one it grows by
        // pageSize. For example, 20 users at offset 40 set it to 60.
        if (allUsersResponse.data.users.size < pageSize) {
            setCanLoadMore(false)
        } else {
            setCanLoadMore(true)
            if (filterType != null) {
                offset = allUsersResponse.data.offset
            } else {
                offset += pageSize
            }
        }
        // A reset page replaces the shown users; any other page is appended.
        view.updateUsers(!reset, allUsersResponse.data.users, allUsersResponse.data.totalCount, allUsersResponse.data.recipientAllowed, isSmsInProgress)
        view.hideLoading()
        setLoading(false)
    }

    private fun onGetUsersError(e: Throwable) = ifViewAttached {
        view.hideLoading()
        setLoading(false)
        handleApiError(e as? RetrofitException,null,API_GET_USERS)
    }


    private fun onCreateGroupSuccess(it: BaseResponseModel) {
        view.hideLoading()
        view.onGroupCreated()
    }

    /**
     * The failed call's conversation id, action and participant ids are passed in the Bundle to
     * handleApiError under the PARAM_ keys.
     */
    private fun onCreateGroupError(conversationId: String?, action: Int, conversationList: ArrayList<Int>, e: Throwable) = ifViewAttached{
        view.hideLoading()
        val params = Bundle()
        params.putString(PARAM_CONVERSATION_ID,conversationId)
        params.putInt(PARAM_ACTION,action)
        params.putIntegerArrayList(PARAM_CONVERSATION_LIST,conversationList)
        handleApiError(e as? RetrofitException,params,API_CREATE_GROUP)
    }

    /**
     * PARAM_ keys name Bundle entries, and API_ values tag which call failed.
     */
    companion object {
        const val PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID"
        const val PARAM_ACTION = "PARAM_ACTION"
        const val PARAM_CONVERSATION_LIST = "PARAM_CONVERSATION_LIST"
        const val API_GET_USERS = "API_GET_USERS"
        const val API_CREATE_GROUP = "API_CREATE_GROUP"
    }
}
