/*
 * Fetches store tabs: fetchStoreCards sends the query body on the io scheduler and handles the
 * result on the ui scheduler. Success goes to showTabs. Failure stores the query in a bundle
 * tagged FETCH_STORE_CARDS_API and sends it to the view's retry layout, and onRetry later
 * refetches from that bundle.
 */
package app.store.dynamic

import android.os.Bundle
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DynamicStorePresenterImpl<V: DynamicStoreView> @Inject constructor(
        dataManager: AppDataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DynamicStorePresenter<V> {

    /**
     * The token is always added. studentId is added, as a string, only for student logins.
     */
    fun buildAuthBody() = JsonObject().apply {
        addProperty("token", dataManager.accessToken)
        if (isStudentLogin) {
            addProperty("studentId", dataManager.studentId.toString())
        }
    }

    /**
     * Gives {"query": query, "variables": {"token": ..., "studentId": ...}}.
     */
    fun buildQueryBody(query: String) = JsonObject().apply {
        addProperty("query", query)
        add("variables", buildAuthBody())
    }

    /**
     * Other tags are ignored. A missing bundle or key refetches with an empty query.
     */
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when(apiTag) {
            "FETCH_STORE_CARDS_API" -> {
                fetchStoreCards(bundle?.getString("FETCH_TAB_QUERY", "").orEmpty())
            }
        }
    }

    /**
     * Calls showProgress without an isViewAttached check, so a view must be attached. The
     * subscription joins compositeDisposable, so clearing that cancels it.
     */
    override fun fetchStoreCards(storeTabsQuery: String) {
        view.showProgress()
        compositeDisposable.add(dataManager.queryStoreTabsCard(
            buildQueryBody(storeTabsQuery))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe( { fetchStoreTabsResponseModel ->
                onTabsFetched(
                    fetchStoreTabsResponseModel
                )
            }, { throwable ->
                onTabsError(
                    storeTabsQuery,
                    throwable
                )
            }))
    }

    private fun onTabsFetched(fetchStoreTabsResponseModel: FetchStoreTabsResponseModel) {
        // The result is dropped when the view has detached, leaving no view to update.
        if(!isViewAttached)
            return

        view.dismissProgress()
        view.showTabs(fetchStoreTabsResponseModel.data?.withAuth?.storeTabs)
    }

    private fun onTabsError(storeTabsQuery: String, throwable: Throwable) {
        if(!isViewAttached)
            return

        view.dismissProgress()
        val bundle = Bundle().apply {
            putString("FETCH_TAB_QUERY", storeTabsQuery)
        }
        // Throwables that are not a RetrofitException arrive as null.
        handleApiError(throwable as? RetrofitException, bundle, "FETCH_STORE_CARDS_API")
    }

    // A failed load shows the screen's own retry view, with the offline entry
    override fun handleApiError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        // The error itself is ignored, and every failure shows the same retry view.
        view.onExtraDataReceived(bundle ?: Bundle(), tag.orEmpty())
    }

    companion object

}
