/*
 * Loads a student's test statistics through the data manager and feeds them to the attached view.
 * loadTestStats shows a loading state, fetches on the IO scheduler and handles the result on the
 * UI scheduler. On success the stats go to the view. On failure the request's ids are packed into
 * a Bundle tagged "API_TEST_STATS" for the base error handling. handleRetry unpacks that same
 * Bundle and calls loadTestStats again, so the keys written on error and read on retry must stay
 * in step.
 */
package app.ui.student.teststats

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TestStatsPresenterImpl<V : TestStatsView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    TestStatsPresenter<V> {

    override fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getContentTestStats(
                dataManager.accessToken,
                courseId, batchTestId, contentId, null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: StudentTestStatsModelv2 ->
                        onTestStatsLoaded(
                            response
                        )
                    }
                ) { throwable: Throwable ->
                    onTestStatsError(
                        courseId,
                        contentId,
                        batchTestId,
                        throwable
                    )
                }
        )
    }

    /**
     * Any other retry type is ignored.
     */
    override fun handleRetry(bundle: Bundle?, retryType: String?) {
        when (retryType) {
            "API_TEST_STATS" -> {
                val courseId = bundle!!.getInt("PARAM_COURSE_ID")
                val testId = bundle.getString("PARAM_BATCH_TEST_ID")
                val studentTestStatsNativeId = bundle.getInt("PARAM_CONTENT_ID")
                loadTestStats(courseId, testId!!, studentTestStatsNativeId)
            }
        }
    }

    private fun onTestStatsLoaded(studentTestStatsModel: StudentTestStatsModelv2) {
        // A result that arrives after the view detaches is dropped without hiding the loader.
        if (!isViewAttached) return
        mvpView.hideLoading()
        val studentTestStats = studentTestStatsModel.studentTestStats
        mvpView.showTestStats(studentTestStats!!)
    }

    private fun onTestStatsError(
        courseId: Int,
        contentId: Int,
        batchTestId: String,
        throwable: Throwable
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        val bundle = Bundle()
        bundle.putInt("PARAM_COURSE_ID", courseId)
        bundle.putInt("PARAM_CONTENT_ID", contentId)
        bundle.putString("PARAM_BATCH_TEST_ID", batchTestId)
        // A throwable that is not a RetrofitException is passed as null. The bundle and type still
        // go through, so a retry can rebuild the same call.
        handleError(
            throwable as? RetrofitException,
            bundle,
            "API_TEST_STATS"
        )
    }

    companion object
}
