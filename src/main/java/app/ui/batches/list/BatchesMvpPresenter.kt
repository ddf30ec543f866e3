/*
 * Presenter contract for BatchesView with a single call that loads batches.
 */
package app.ui.batches.list

import app.ui.login.MvpPresenter

interface BatchesMvpPresenter<V : BatchesView> : MvpPresenter<V> {
    fun fetchBatches()
}
