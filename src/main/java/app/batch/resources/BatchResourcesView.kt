/*
 * Callbacks the batch resources presenter uses to hand loaded tab settings, batch detail and
 * resource status to the screen, each as non-null data.
 */
package app.batch.resources

import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings

import app.ui.login.MvpView

interface BatchResourcesView: MvpView {
    fun showTabSettings(response: BatchTabsOrderSettings)
    fun showBatchDetail(batchDetail: BatchList)
    fun showResourceStatus(resourceStatusResponseModel: ResourceStatusResponseModel)
}
