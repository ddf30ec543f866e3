/*
 * Presenter contract for the batch resources screen: fetch batch detail, tab settings and
 * per-video resource status, and check a feature flag.
 */
package app.batch.resources

import app.ui.login.MvpPresenter

/**
 * See [BatchResourcesPresenter]
 */
interface BatchResourcesMvpPresenter<V: BatchResourcesView> : MvpPresenter<V> {
    fun fetchBatchDetail(batchCode: String)
    fun isResourcesFeatureEnabled(): Boolean
    fun fetchResourceStatus(youtubeVideoId: String, batchCode: String)
    fun fetchTabSettings(batchCode: String)
}
