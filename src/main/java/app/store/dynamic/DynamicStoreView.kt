/*
 * View contract that receives the store tab list, or null.
 */
package app.store.dynamic

import co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel
import app.ui.login.MvpView

interface DynamicStoreView: MvpView {
    fun showTabs(list: ArrayList<DynamicStoreTabsModel>?)
}
