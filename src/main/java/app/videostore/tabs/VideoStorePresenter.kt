/*
 * Presenter contract through which the store screen requests fetchTabs and loadTabs.
 */
package app.videostore.tabs

import android.content.Context
import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface VideoStorePresenter<V : MvpView> : MvpPresenter<V> {
    fun loadTabs(context: Context?)
    fun fetchTabs()
}
