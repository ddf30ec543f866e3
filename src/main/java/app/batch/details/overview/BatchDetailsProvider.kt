/*
 * Loads a batch's overview over the network and sends each request's progress to the screen
 * through LiveData: first loading, then success or error. Every request goes through call. It
 * subscribes on the I/O scheduler, delivers on the UI thread, and adds the subscription to the
 * shared disposable container that onCleared clears. The session view model supplies role checks,
 * the current user and the organization. The remaining methods turn batch data into display
 * strings and day models.
 */
package app.batch.details.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attestation.AppConstants
import app.attestation.DateUtils
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import app.ui.login.Resource
import app.ui.login.SessionViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.infty.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/** The batch overview tab's data: the batch by its code, its archive state and live session, and the texts it shows. */
class BatchDetailsProvider @Inject constructor(
    private val dataManager: AppDataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: SessionViewModel
) : ViewModel() {

    /**
     * Tutor fetches land here and student fetches use batchDetailsState, so the two kinds of
     * caller observe separate streams.
     */
    private val batchOverviewState = MutableLiveData<Resource<BatchList>>()
    private val batchDetailsState = MutableLiveData<Resource<BatchList>>()
    private val removeStudentState = MutableLiveData<Resource<Any>>()
    private val deleteState = MutableLiveData<Resource<Any>>()
    /**
     * On success this carries the archive flag that was sent (1 or 0), not anything read from the
     * server's response.
     */
    private val archiveState = MutableLiveData<Resource<Int>>()
    private var batchDetails: BatchList? = null

    fun getBatchOverviewState(): LiveData<Resource<BatchList>> = batchOverviewState
    fun getBatchDetailsState(): LiveData<Resource<BatchList>> = batchDetailsState
    fun getRemoveStudentState(): LiveData<Resource<Any>> = removeStudentState
    fun getDeleteBatchState(): LiveData<Resource<Any>> = deleteState
    fun getArchiveState(): LiveData<Resource<Int>> = archiveState

    fun fetchTutorBatch(batchCode: String?) = fetchBatch(batchCode, null, batchOverviewState)

    /**
     * Passes the current user's id so the server answers for that student; the tutor variant
     * passes null instead.
     */
    fun fetchStudentBatch(batchCode: String?) = fetchBatch(batchCode, dataManager.currentUserId, batchDetailsState)

    private fun fetchBatch(batchCode: String?, studentId: Int?, state: MutableLiveData<Resource<BatchList>>) {
        // Loading is set synchronously before the request is subscribed, so observers always see
        // it ahead of the result.
        state.value = Resource.loading()
        // Unwraps the response's data field; a null data still arrives as a success carrying null.
        call(dataManager.getBatchOverview(dataManager.accessToken, batchCode, studentId), state) { it.data }
    }

    fun setBatchDetails(batch: BatchList?) {
        batchDetails = batch
    }

    // The confirmed deletion of the batch's live session (an Agora session or a Zoom class); its result is the delete state
    fun cancelLiveSession(liveSessionId: Int, isAgora: Int) {
        deleteState.value = Resource.loading()
        // A YES flag deletes through the live-session endpoint with an empty JSON body; any other
        // flag value uses the live-class endpoint.
        val request = if (isAgora == AppConstants.YesNo.YES.value) dataManager.deleteLiveSession(dataManager.accessToken, liveSessionId, JsonObject())
        else dataManager.deleteLiveClass(dataManager.accessToken, liveSessionId)
        // The raw response itself becomes the success value.
        call(request, deleteState) { it }
    }

    // Archives (1) or unarchives (0) the batch; the screen hears of the new state when notify is YES
    fun setArchiveStatus(batchCode: String?, isArchive: Int, notify: Int) {
        // The body lists the single batch code, e.g. {"batchCodes":["AB12"],"isArchive":1} to
        // archive batch AB12.
        val body = JsonObject().apply {
            add("batchCodes", JsonArray().apply { add(batchCode) })
            addProperty("isArchive", isArchive)
        }
        // When notify is not YES, the result goes to a fresh LiveData that no one observes: the
        // request still runs, but the screen hears nothing.
        val state = if (notify == AppConstants.YesNo.YES.value) archiveState else MutableLiveData()
        state.value = Resource.loading()
        call(dataManager.archiveBatches(dataManager.accessToken, body), state) { isArchive }
    }

    /**
     * Shared request runner: map turns the response into the state's value. On failure the
     * throwable goes to the session view model as a RetrofitException (null when it is any other
     * type), and then the error state is posted.
     */
    private fun <R, T> call(request: Observable<R>, state: MutableLiveData<Resource<T>>, map: (R) -> T?) {
        compositeDisposable.add(request.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ state.value = Resource.success(map(it)) }, {
                base.handleError(it as? RetrofitException, null, null)
                state.value = Resource.errorOf(it)
            }))
    }

    fun isTutor() = base.isTutor()
    fun isStudent() = base.isStudent()
    /**
     * Live access follows the faculty check, not the tutor check.
     */
    fun isLiveAccessible() = base.isFaculty()
    /**
     * Attendance is hidden for every user who is not a tutor.
     */
    fun isAttendanceHidden() = !isTutor()
    /**
     * True only when the given owner id equals the current user's id.
     */
    fun isOwner(ownerId: Int) = ownerId == dataManager.currentUserId
    fun getSessionUser(): UserBaseModel = base.getCurrentUser()
    fun getPermissions(vararg permissions: String): Array<PermissionEnum> = base.getPermissionEnums2(*permissions)
    fun getOrganizationDetails(): OrganizationDetails? = base.getOrganizationDetails()

    fun buildNoticeDate(item: NoticeHistoryItem): String = DateUtils.DateFormatter.format(item.createdAt)

    fun buildAttendanceSummary(present: Int, absent: Int): String = string(R.string.attendance_summary, present, absent)

    // "Ravi, Meera and 3 others": the first names of up to three
    fun buildStudentsSummary(students: ArrayList<StudentBaseModel>, count: Int) = summary(students.map { it.name }, count)

    fun buildFacultySummary(owners: ArrayList<BatchOwner>, count: Int) = summary(owners.map { it.name }, count)

    /**
     * Shows at most three first names, each the trimmed text before its first space; a null name
     * adds an empty entry. count comes from the caller, not from names.size. E.g. names "Ravi
     * Kumar", "Meera", "Ali", "Sam" with count 5 give "Ravi, Meera, Ali" in the others string with
     * 2.
     */
    private fun summary(names: List<String?>, count: Int): String {
        val shown = names.take(3).joinToString(", ") { it?.trim()?.substringBefore(' ') ?: "" }
        return if (count > 3) string(R.string.names_and_others, shown, count - 3) else shown
    }

    /**
     * Each timing becomes a selected Day with its day number and start and end times, in the
     * timings' order.
     */
    fun mapToDays(timings: ArrayList<Timing>): ArrayList<Day> = ArrayList(timings.map { timing ->
        Day().apply {
            dayNumber = timing.day
            isSelected = true
            dayStartTime = timing.startTime
            dayEndTime = timing.endTime
        }
    })

    /**
     * Resolves strings through the application context, so these builders need no activity.
     */
    private fun string(res: Int, vararg args: Any) = ClassplusApplication.appContext.getString(res, *args)

    override fun onCleared() {
        // Disposes every pending request, so no callback posts to LiveData after the view model is
        // cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
