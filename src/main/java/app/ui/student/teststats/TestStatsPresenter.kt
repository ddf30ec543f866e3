/*
 * Presenter contract adding one call that loads test statistics for a view.
 */
package app.ui.student.teststats

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface TestStatsPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int)
}
