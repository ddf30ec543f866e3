/*
 * Callbacks the performance presenter drives on its screen: results or an empty state, the refresh
 * indicator, and the batch and course filter options.
 */
package app.ui.student.performance.filter

import app.ui.login.MvpView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO

interface PerformanceView : MvpView {
    fun showPerformance(performanceResponseModel: PerformanceResponseModel)
    fun showEmptyState()
    fun showRefreshing()
    fun stopRefreshing()
    fun onBatchesFetched(batches: ArrayList<BatchProgressModel>)
    fun showBatchFilters(itemlist: List<MyBottomSheetDTO>)
    fun showCourses(coursesData: ArrayList<CourseModel>)
}
