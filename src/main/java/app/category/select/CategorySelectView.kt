/*
 * Lets the presenter show categories, report a submit result with an optional deeplink, and
 * restore content after loading.
 */
package app.category.select

import app.ui.login.MvpView
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel

interface CategorySelectView : MvpView {
    fun showCategories(response: CategoryResponseModel.CategoryResponse?)
    fun showSubmitResult(message: String?, deeplinkModel: DeeplinkModel?)
    fun showContent()
}
