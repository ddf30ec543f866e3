package app.wellenia.fragment

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/** What a home card's sheets tell the screen that shows them: picking categories and sub-categories. */
interface CardInteractionCallbacks {
    fun showCategories(model: DeeplinkModel?, props: HashMap<String, Any>) {}

    fun showSubCategories(model: DeeplinkModel?) {}

    fun openSubCategoryDeeplink(deeplink: DeeplinkModel?, isResetSubCategories: Boolean) {}

    fun enableDeeplinkHandling() {}

    // A sheet closed without a change: the screen takes deeplinks again
    fun onDismissed() = enableDeeplinkHandling()
}
