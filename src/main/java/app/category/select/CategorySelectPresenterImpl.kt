/*
 * Runs a category picker screen: it loads the organisation's categories for the view and sends the
 * user's choices back. fetchCategories and submitCategories both put the view into loading, run a
 * data manager call on the io scheduler and handle the result on the ui scheduler. Each outcome
 * first calls showContent, then either hands the data to the view or passes the throwable to
 * showFailure. Both subscriptions are added to the CompositeDisposable given at construction.
 */
package app.category.select

import app.attestation.AppConstants
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.model.chatV2.Category
import co.classplus.app.data.model.chatV2.CategoryPostResponseModel
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategorySelectPresenterImpl<V : CategorySelectView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
),
    CategorySelectPresenter<V> {

    override fun fetchCategories(selectedCategory: HashSet<Category>) {
        getView().showLoading()
        // A null or empty selection gives an empty list, so the request below still runs and sends
        // "[]".
        val selectedIds: ArrayList<Int> = if (!selectedCategory.isNullOrEmpty()) {
            val ids = ArrayList<Int>(0)
            selectedCategory.forEach { category ->
                ids.add(category.id)
            }
            ids
        } else {
            ArrayList()
        }
        // The ids are sent as the list's string form, so ids 3 and 7 become "[3, 7]".
        getCompositeDisposable().add(
            getDataManager().getOrgCategories(dataManager.accessToken, selectedIds.toString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    onFetchSuccess(response)
                }, { error ->
                    onFetchError(error)
                })
        )
    }

    private fun onFetchError(error: Throwable?) {
        getView().showContent()
        showFailure(error)
    }

    private fun onFetchSuccess(response: CategoryResponseModel) {
        getView().showContent()
        getView().showCategories(response.categoryResponse)
    }

    override fun submitCategories(selectedItems: HashSet<Category>) {
        getView().showLoading()
        val selectedId: HashSet<Category> = HashSet()
        // Categories whose hasSubCategory equals YES are dropped and only the rest are submitted.
        // If every selected item is dropped, the request still goes out with an empty array.
        selectedItems.forEach { category ->
            if (category.hasSubCategory != AppConstants.YesNo.YES.value) {
                selectedId.add(category)
            }
        }
        getCompositeDisposable().add(
            getDataManager().mapOrgCategory(
                dataManager.accessToken,
                buildCategoryRequest(selectedId)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    onSubmitSuccess(response)
                }, { error ->
                    onSubmitError(error)
                })
        )
    }

    private fun onSubmitSuccess(response: CategoryPostResponseModel) {
        getView().showContent()
        // The deeplink is null when the response has no categoryResponse.
        getView().showSubmitResult(response.message, response.categoryResponse?.deeplink)
    }

    private fun onSubmitError(error: Throwable?) {
        getView().showContent()
        showFailure(error)
    }

    // The server's message for a failed call, or a general one where it gave none
    private fun showFailure(error: Throwable?) {
        getView().showError((error as? RetrofitException)?.errorMessage ?: getView().activityContext.getString(R.string.some_error))
    }

    /**
     * Builds the submit body from the set, e.g. ids 4 and 9 give {"categoryIds":[4,9]}. The array
     * order follows the set's iteration order, and an empty set gives {"categoryIds":[]}.
     */
    fun buildCategoryRequest(selectedCategories: HashSet<Category>): JsonObject {
        val categoryIds = JsonArray()
        selectedCategories.forEach { category ->
            categoryIds.add(category.id)
        }
        val jsonObject = JsonObject()
        jsonObject.add("categoryIds", categoryIds)
        return jsonObject
    }
}
