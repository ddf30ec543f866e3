/*
 * Lets the presenter hand fetched batches to the screen.
 */
package app.ui.batches.list

import app.ui.login.MvpView
import co.classplus.app.data.model.batchV2.BatchesListingModel.BatchNew

/** See [BatchesPresenter] */
interface BatchesView : MvpView {
    fun showBatches(batches: ArrayList<BatchNew>)
}
