/*
 * Loads a course's content updates in pages of PAGE_SIZE through AppDataManager and publishes each
 * page, or its error, as a Resource on updatesLiveData. acceptCourseUpdates publishes its own
 * outcome on acceptLiveData. offset, loading and more carry the paging state between calls, so a
 * screen can check isLoading and hasMore before asking for the next page. Requests run on the io
 * scheduler and results are set on the ui scheduler. Subscriptions sit in one CompositeDisposable
 * cleared in onCleared, and errors also go to SessionViewModel.handleError.
 */
package app.course.updates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** A course's content updates, a page at a time with their counts, and the tutor's acceptance of them. */
class CourseUpdatesViewModel @Inject constructor(
    private val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: SessionViewModel
) : ViewModel() {

    /**
     * The private mutable holders; screens observe the read-only LiveData views below them.
     */
    private val updates = MutableLiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>>()
    private val accept = MutableLiveData<Resource<Boolean>>()
    val updatesLiveData: LiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>> = updates
    val acceptLiveData: LiveData<Resource<Boolean>> = accept

    // the tutor accepts the course's updates
    val isAcceptEnabled: Boolean get() = base.isTutor()

    private var offset = 0
    private var loading = false
    private var more = true

    fun isLoading() = loading

    fun hasMore() = more

    // The next page of the course's updates
    fun fetchCourseUpdates(courseId: Int) {
        // Set before the request, so isLoading reports true until either the success or the error
        // branch runs.
        loading = true
        updates.value = Resource.loading()
        compositeDisposable.add(dataManager.getCourseUpdates(dataManager.accessToken, courseId, PAGE_SIZE, offset)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false
                val page = it.data ?: GetCourseUpdatesModel.CourseUpdateBaseModel()
                // Example: from offset 0, a full page of 20 makes offset 20 and more true; a next
                // page of 7 makes offset 27 and more false. Null data counts as an empty page, so
                // more becomes false.
                offset += page.contentUpdates.size
                more = page.contentUpdates.size == PAGE_SIZE
                updates.value = Resource.success(page)
            }, {
                loading = false
                // Errors that are not a RetrofitException are passed on as null.
                base.handleError(it as? RetrofitException, null, null)
                updates.value = Resource.errorOf(it)
            }))
    }

    /**
     * The offset is left unchanged on error, so a retry asks for the same page again.
     */
    fun retryCourseUpdates(courseId: Int) = fetchCourseUpdates(courseId)

    // Accepts the updates; the list is then loaded again from its start
    fun acceptCourseUpdates(courseId: Int) {
        accept.value = Resource.loading()
        compositeDisposable.add(dataManager.acceptCourseUpdates(dataManager.accessToken, courseId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                // Only the paging is reset and nothing is requested here; the next
                // fetchCourseUpdates call starts at offset 0.
                offset = 0
                more = true
                accept.value = Resource.success(true)
            }, {
                base.handleError(it as? RetrofitException, null, null)
                accept.value = Resource.errorOf(it)
            }))
    }

    override fun onCleared() {
        // Disposes pending requests, so no result reaches the live data once the view model is
        // gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
