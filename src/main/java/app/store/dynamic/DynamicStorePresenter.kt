/*
 * Contract for fetching store tabs for a given tab query.
 */
package app.store.dynamic

import app.ui.login.MvpPresenter

interface DynamicStorePresenter<V: DynamicStoreView>: MvpPresenter<V> {
    fun fetchStoreCards(storeTabsQuery: String)
}
