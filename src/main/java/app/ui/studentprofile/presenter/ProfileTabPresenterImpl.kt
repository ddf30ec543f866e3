/*
 * Loads a student profile's batches, assignment tabs, filtered assignments and courses through
 * AppDataManager and passes the results to the attached ProfileTabView. Each fetch checks for an
 * attached view, shows loading, runs the request on the io scheduler and handles the result on the
 * ui scheduler. It keeps the subscription in the shared CompositeDisposable. On a
 * RetrofitException with a status other than 406, the fetch packs its arguments into a Bundle
 * under EXTRA_ keys and passes it to handleError with an API tag. handleRetry reads that tag and
 * those keys back and repeats the matching fetch, so the keys written on failure and read on retry
 * must stay in step.
 */
package app.ui.studentprofile.presenter

import android.os.Bundle
import app.attestation.StringUtils
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet
import javax.inject.Inject

class ProfileTabPresenterImpl <V : ProfileTabView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ProfileTabPresenter<V> {


    /**
     * Makes no request when no view is attached or either id is null. Both ids are null when
     * handleRetry had a null bundle.
     */
    override fun fetchBatches(studentId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        if (studentId != null && tabCategoryId != null) {
            mvpView?.showLoading()
            // Keeping the subscription in the CompositeDisposable means clearing that disposable
            // drops the pending request along with the others.
            compositeDisposable.add(
                dataManager.getBatchProgressTab(
                    dataManager.accessToken,
                    studentId,
                    tabCategoryId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ batchProgressModel ->
                        if (!isViewAttached) {
                            // A response that arrives after the view detached is dropped,
                            // hideLoading included, so nothing touches a detached view.
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        // Unlike the assignment and course fetches, an empty list goes straight to
                        // showBatches and never to showEmptyState.
                        mvpView?.showBatches(batchProgressModel.data.responseData)
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        // Only a RetrofitException can reach handleError, and status 406 is passed
                        // over. Any other error just clears the loading state.
                        if (it is RetrofitException) {
                            if (it.getStatusCode() != 406) {
                                // studentId and tabCategoryId are non-null here because of the
                                // outer check. They are saved so handleRetry can repeat this exact
                                // call.
                                val bundle = Bundle()
                                bundle.putInt(
                                 "EXTRA_USER_ID",studentId
                                )
                                bundle.putInt(
                                  "EXTRA_TAB_CATEGORY_ID", tabCategoryId
                                )
                                // This tag must match the "API_FETCH_BATCHES_DATA" case in
                                // handleRetry, or a retry repeats nothing.
                                handleError(it, bundle, "API_FETCH_BATCHES_DATA")
                            }
                        }
                    })
            )
        }
    }


    /**
     * Each id set is flattened with StringUtils.toCommaSeparated before sending. startTime and
     * endTime may be null and are passed on unchanged.
     */
    override fun fetchFilteredAssignments(studentId: Int?, tabCategoryId: Int?,batchesId: HashSet<Int>,
                                          coursesId: HashSet<Int>,
                                          startTime: String?,
                                          endTime: String?,
                                          testType: HashSet<Int>
    ) {
        // Here the null check comes before the attached check, but either one alone stops the
        // request.
        if (studentId==null || tabCategoryId==null)
            return

        if (!isViewAttached) {
            return
        }

            mvpView?.showLoading()
            compositeDisposable.add(
                dataManager.getFilteredAssignmentTabs(
                    dataManager.accessToken,
                    studentId,
                    tabCategoryId,
                    StringUtils.toCommaSeparated(batchesId),
                    StringUtils.toCommaSeparated(coursesId),
                    startTime,endTime,StringUtils.toCommaSeparated(testType)
                    )

                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ assessmentTabModel ->
                        println(" fetch assignment data: ${assessmentTabModel.data.responseData.size}")
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        // For example, zero items shows the empty state, while three items go to
                        // showAssignments.
                        if (assessmentTabModel.data.responseData.size > 0) {
                            mvpView?.showAssignments(assessmentTabModel.data.responseData)
                        } else {
                            mvpView?.showEmptyState()
                        }
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        println(" error has been thrown")

                        mvpView?.hideLoading()
                        if (it is RetrofitException) {
                            if (it.getStatusCode() != 406) {
                                val bundle = Bundle()
                                bundle.putInt("EXTRA_USER_ID",studentId)
                                bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                                // The id sets are stored as Serializable HashSets so handleRetry
                                // can cast them back to HashSet<Int>. A null startTime or endTime
                                // is stored as null.
                                bundle.putSerializable("EXTRA_BATCHES_ID", batchesId)
                                bundle.putSerializable("EXTRA_COURSES_ID", coursesId)
                                bundle.putString("EXTRA_STARTTIME_ID", startTime)
                                bundle.putString("EXTRA_ENDTIME_ID", endTime)
                                bundle.putSerializable("EXTRA_TESTTYPE_ID", testType)
                                handleError(it, bundle, "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL")
                            }
                        }
                    })
            )

    }

    /**
     * This fetch has the same shape as fetchBatches, but an empty result shows the empty state
     * instead of an empty list.
     */
    override fun fetchAssignmentTabs(studentId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        if (studentId != null && tabCategoryId != null) {
            mvpView?.showLoading()
            compositeDisposable.add(
                dataManager.getAssignmentTabs(
                    dataManager.accessToken,
                    studentId,
                    tabCategoryId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ assessmentTabModel ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        if (assessmentTabModel.data.responseData.size > 0) {
                            mvpView?.showAssignmentTabs(assessmentTabModel.data.responseData)
                        } else {
                            mvpView?.showEmptyState()
                        }
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        if (it is RetrofitException) {
                            if (it.getStatusCode() != 406) {
                                val bundle = Bundle()
                                bundle.putInt("EXTRA_USER_ID",studentId)
                                bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                                // The tag must match the "API_FETCH_ASSIGNMENT_TABS" case in
                                // handleRetry.
                                handleError(it, bundle, "API_FETCH_ASSIGNMENT_TABS")
                            }
                        }
                    })
            )
        }
    }

    /**
     * Here the course list sits under data.responseData.courses, so the result is checked one
     * level deeper than in the other fetches.
     */
    override fun fetchCourses(studentId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        if (studentId != null && tabCategoryId != null) {
            mvpView?.showLoading()
            compositeDisposable.add(
                dataManager.getCoursesTabData(
                    dataManager.accessToken,
                    studentId,
                    tabCategoryId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ courseTabResponse ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        if (courseTabResponse.data?.responseData?.courses?.size!! > 0) {
                            // A non-empty courses list goes to showCourses, and zero courses shows
                            // the empty state.
                            mvpView?.showCourses(courseTabResponse.data?.responseData!!.courses)
                        } else {
                            mvpView?.showEmptyState()
                        }
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView?.hideLoading()
                        if (it is RetrofitException) {
                            if (it.getStatusCode() != 406) {
                                val bundle = Bundle()
                                bundle.putInt("EXTRA_USER_ID",studentId)
                                bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                                // The tag must match the "API_FETCH_COURSE_DATA" case in
                                // handleRetry.
                                handleError(it, bundle, "API_FETCH_COURSE_DATA")
                            }
                        }
                    })
            )
        }

    }

    // Re-runs the failed request with the arguments saved in the bundle
    override fun handleRetry(bundle: Bundle?, apiTag: String?) {
        // The base class handles the retry first, then the tag picks which fetch to repeat. A null
        // tag or one with no case here repeats nothing.
        super.handleRetry(bundle, apiTag)
        if (apiTag != null) {
            when (apiTag) {
                "API_FETCH_BATCHES_DATA" -> {
                    // bundle?.getInt gives null when the bundle is null, which makes the fetch
                    // return without a request. A missing key gives 0 from Bundle.getInt instead.
                    val studentId = bundle?.getInt("EXTRA_USER_ID")
                    val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    fetchBatches(studentId, tabCategoryId)
                }
                "API_FETCH_ASSIGNMENT_TABS" -> {
                    val studentId = bundle?.getInt("EXTRA_USER_ID")
                    val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    fetchAssignmentTabs(studentId, tabCategoryId)
                }
                "API_FETCH_COURSE_DATA" -> {
                    val studentId = bundle?.getInt("EXTRA_USER_ID")
                    val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    fetchCourses(studentId, tabCategoryId)
                }
                "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL" -> {
                    val studentId = bundle?.getInt("EXTRA_USER_ID")
                    val tabCategoryId = bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    // These casts expect the HashSets saved by fetchFilteredAssignments under the
                    // same keys.
                    val batchesId = bundle?.getSerializable("EXTRA_BATCHES_ID") as HashSet<Int>
                    val coursesId = bundle?.getSerializable("EXTRA_COURSES_ID") as HashSet<Int>
                    val startTime = bundle?.getString("EXTRA_STARTTIME_ID")
                    val endTime = bundle?.getString("EXTRA_ENDTIME_ID")
                    val testType = bundle?.getSerializable("EXTRA_TESTTYPE_ID") as HashSet<Int>
                    // Repeats the request with the same filters and time range that failed, so a
                    // successful retry fills the list as the original call would have.
                    fetchFilteredAssignments(studentId,tabCategoryId,batchesId,coursesId,startTime,endTime,testType)
                }
            }
        }
    }

    companion object
}
