/*
 * Declares presenter operations for a batch timing view: loading, listing and deleting timings,
 * plus an owner permission check.
 */
package app.batch.timetable

import co.classplus.app.data.model.batch.overview.Timing

import app.ui.login.MvpPresenter

interface TimingsPresenter<V : BatchTimingView> : MvpPresenter<V> {

    fun loadTimings(tabSelected: Int, batchId: Int)

    fun hasPermission(batchOwnerId: Int): Boolean

    fun getTimings(): ArrayList<Timing>

    fun deleteTiming(id: Int)
}
