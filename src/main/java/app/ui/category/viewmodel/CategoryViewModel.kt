/*
 * Backs the category selection screen: fetchCategories loads the category list for a deeplink and
 * publishes it through categories, and addCategory sends the chosen category back and publishes
 * the server's message through messages. Each request is added to the injected
 * CompositeDisposable, subscribed on the io scheduler and observed on the ui scheduler, so every
 * LiveData write happens on the ui scheduler's thread. Both flows post a loading state first, then
 * either success or error. Errors are also forwarded to the shared SessionViewModel through
 * onError.
 */
package app.ui.category.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.login.ApiError
import app.ui.login.ApiResponseHandler
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import app.ui.utils.isGreaterThan
import app.ui.utils.isNotEmpty
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.courseIn.CategoryDataModel
import co.classplus.app.data.model.wellenia.courseIn.CategoryItem
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategoryViewModel @Inject constructor(
    private val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: SessionViewModel
) : ViewModel(), ApiResponseHandler {

    private val _categories = MutableLiveData<Resource<ArrayList<CategoryItem>>>()
    val categories: LiveData<Resource<ArrayList<CategoryItem>>>
        get() = _categories

    private val _messages = MutableLiveData<Resource<String>>()
    val messages: LiveData<Resource<String>>
        get() = _messages

    /**
     * Holds -1 until a fetch succeeds with non-null data, then takes the server's charLimit.
     */
    var charLimit = -1
        private set


    /**
     * The request body comes from buildAddCategoryParams, and the deeplink's second parameter is
     * passed to putUrlWithBody with it. A success posts the response message, and a failure posts
     * an error state.
     */
    fun addCategory(cardAction: DeeplinkModel?, selectedSubCategoryId: Int?, items: ArrayList<CategoryItem>?) {
        _messages.value = Resource.loading()
        compositeDisposable.add(
            dataManager.putUrlWithBody(
                dataManager.accessToken,
                cardAction?.getParamTwo(),
                buildAddCategoryParams(cardAction, selectedSubCategoryId, items)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onMessageSuccess(it)
                }, {
                    onMessageError(it)
                })
        )
    }

    /**
     * Example: selectedSubCategoryId 7, no paramThree and items [{id 3, parentId 1, isSelected
     * true}] give {"categoryId":7,"subCategoryList":[{"id":3,"parentId":1,"isSelected":true}]}. A
     * null categoryId is still added as a property.
     */
    fun buildAddCategoryParams(
        cardAction: DeeplinkModel?,
        selectedSubCategoryId: Int?,
        items: ArrayList<CategoryItem>?,
    ): JsonObject {
        val categoryObj = JsonObject().apply {
            addProperty("categoryId", selectedSubCategoryId)
            // paramThree is expected to hold a Gson-serialised SubCategoryModel. Its flags are
            // copied into the body, and editScreenName is copied only when non-empty.
            cardAction?.paramThree?.let { gsonString ->
                val model = Gson().fromJson(gsonString, SubCategoryModel::class.java)
                addProperty("addCategory", model.addCategory)
                addProperty("addSubCategory", model.addSubCategory)
                if (model.editScreenName.isNotEmpty()) {
                    addProperty("editScreenName", model.editScreenName)
                }
            }
        }

        val navArray = JsonArray()
        items?.forEach { item ->
            val obj = JsonObject().apply {
                addProperty("id", item.id)
                addProperty("parentId", item.parentId)
                addProperty("isSelected", item.isSelected)
            }
            navArray.add(obj)
        }
        // An empty or null items list leaves out subCategoryList entirely rather than sending an
        // empty array.
        if (navArray.size().isGreaterThan(0)) {
            categoryObj.add("subCategoryList", navArray)
        }
        return categoryObj
    }

    /**
     * The first deeplink parameter selects which category data to load.
     */
    fun fetchCategories(cardAction: DeeplinkModel?) {
        _categories.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getCategoryData(
                dataManager.accessToken,
                cardAction?.getParamOne()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onCategoriesSuccess(it)
                }, {
                    onCategoriesError(it)
                })
        )
    }

    private fun onMessageSuccess(responseBody: BaseResponseModel) {
        _messages.value = Resource.success(responseBody.getMessage())
    }

    private fun onMessageError(throwable: Throwable) {
        // A failure that is not a RetrofitException becomes null here, so both ApiError and
        // onError receive null.
        val error = throwable as? RetrofitException
        _messages.value = Resource.error(ApiError(error))
        onError(error, null, null)
    }

    private fun onCategoriesSuccess(responseBody: CategoryDataModel) {
        // When the response has no data, no new state is posted, so categories keeps its loading
        // value.
        responseBody.data?.let {
            charLimit = it.charLimit
            _categories.value = Resource.success(it.categoryList)
        }
    }

    private fun onCategoriesError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        _categories.value = Resource.error(ApiError(error))
        onError(error, null, null)
    }

    /** BaseHandler Extension */
    override fun onError(error: RetrofitException?, bundle: Bundle?, message: String?) =
        base.onError(error, bundle, message)

    /**
     * Both handler methods are passed straight to the injected SessionViewModel.
     */
    override fun onResult(bundle: Bundle?, message: String?) =
        base.onResult(bundle, message)
}
