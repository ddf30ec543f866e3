/*
 * The presenter contract for a student's performance screen: loading all or filtered tests for a
 * tab, the batches and courses that the filter lists, and which kind of user is logged in.
 */
package app.ui.student.performance.filter

import app.ui.login.MvpPresenter
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import java.util.HashSet

interface PerformancePresenter<V : PerformanceView> : MvpPresenter<V> {
    /**
     * onAttach only forwards to attachView.
     */
    fun onAttach(view: V) = attachView(view)
    fun fetchPerformanceData(studentId: Int?, tabCategoryId: Int?, subTabId: Int?)
    fun fetchFilteredPerformance(studentId: Int, tabCategoryId: Int, subTabId: Int, batchesId: HashSet<Int>, coursesId: HashSet<Int>,
                                 startDate: String?, endDate: String?, testType: HashSet<Int>)
    fun fetchBatches(studentId: Int, tabCategoryId: Int)
    fun processBatches(batches: ArrayList<BatchProgressModel>)
    fun fetchCourses(studentId: Int, tabCategoryId: Int)
    fun isTutorLoggedIn(): Boolean
    fun isParentLoggedIn(): Boolean
}
