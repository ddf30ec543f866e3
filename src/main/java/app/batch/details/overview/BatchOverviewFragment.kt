/*
 * Renders a batch's overview tab and routes taps on it to the host activity, other activities or
 * deeplinks. The tab shows the header details, timings, attendance summary, students, faculty, the
 * latest notice, two live-class cards and a scoreboard. The host must implement
 * BatchDetailsListener; it is attached in onAttach, the binding and view model are created in
 * onCreateView, and initViews reads the factory arguments, binds the first state and starts
 * observing view-model LiveData. Fetches go through fetchTutorBatch or fetchStudentBatch depending
 * on userType, and their results return through the handle*State methods into updateBatchDetails
 * or bindBatchDetails. Bus events, swipe-to-refresh, successful mutations and coming back from
 * live-class screens (flagged by refreshOnResume) all lead to reloadBatch.
 */
package app.batch.details.overview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.attestation.AppConstants
import app.attestation.CommonUtils
import app.attestation.DateUtils
import app.attestation.DeeplinkHandler
import app.attestation.ImageUtils
import app.attestation.Logger2
import app.model.event.BatchCodeHolder
import app.model.event.FlagHolder
import app.data.repository.analytics.AnalyticsHelper
import app.data.repository.analytics.BatchActions
import app.data.repository.analytics.AnalyticsTracker
import app.data.repository.analytics.uxcam.UxCamManager
import app.ui.binding.BatchDetailsBinding
import app.ui.credits.bindCreditsExhaustedMessage
import batch.detail.showLiveCardSheet
import app.ui.common.utils.decoration.HorizontalSpacingDecoration
import app.ui.common.utils.dialog.ConfirmDialog
import app.ui.common.utils.hasValue
import app.ui.common.utils.isTrue
import app.ui.common.utils.toVisibility
import app.ui.login.PermissionFragment
import app.ui.login.Resource
import app.ui.login.ResourceStatus
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.wellenia.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.notices.history.NoticeHistory
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.peerchallenge.ScoreBoardCard
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.stan.infty.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable
import java.util.Calendar
import javax.inject.Inject

/**
 * Must be built through the Factory methods, because initViews calls requireArguments() and reads
 * the batch and user type from it. Most gating combines two sources: the host's
 * isOwner()/isArchived() answers, and a local comparison of batch.ownerId with the session user
 * through viewModel.isOwner, widened by co-owner permission flags.
 */
class BatchOverviewFragment : PermissionFragment() {

    /**
     * Filled by buildComponent().inject(this) in bindViews during onCreateView; trackUxCamEvent
     * reads it, so no go-live tap handler may run before the view is created.
     */
    @Inject
    lateinit var uxCamSingleton: UxCamManager
    /**
     * Created in onCreateView right after injection; nearly every binder and handler reads it for
     * the role checks (isTutor, isStudent, isLiveAccessible) and the text builders, so none of
     * them can run earlier.
     */
    private lateinit var viewModel: BatchDetailsProvider
    private lateinit var binding: BatchDetailsBinding

    /**
     * Starts as the factory argument and is replaced by setBatch on every updateBatchDetails call.
     * Its batchCode is the key for every refetch, and a BatchCodeHolder bus event can rewrite it
     * before reloading. A null ownerId makes every local owner check come out false.
     */
    private var batch: BatchList? = null
    /**
     * Copied from currentStudentsCount in updateBatchDetails, and only when that count is
     * non-null. At zero, the attendance button reads add students and go-live taps by non-students
     * open the no-students dialog.
     */
    private var studentCount: Int = 0
    /**
     * Only tutor instances receive this from arguments; setCoownerSettings can replace it later.
     * While it is null, isTrue on its flags is false, so canManageStudents and canMarkAttendance
     * reduce to the owner check.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Set only for student instances. bindHeaderSection binds these after updateBatchDetails has
     * bound the fetched timings, so for students the list ends up showing the argument timings.
     */
    private var timings: ArrayList<Timing>? = null

    /**
     * Set in onAttach and cleared in onDestroy; every call is made with ?., so without a host the
     * action does nothing. Checks written as isArchived() != false treat a missing host as
     * archived, while == false treats it as not archived.
     */
    private var listener: BatchDetailsListener? = null

    /**
     * Latest announcement, kept by bindNotice so downloadNotice can hand it to the host; it stays
     * at its previous value when a later bind finds no announcements.
     */
    private var noticeItem: NoticeHistoryItem? = null
    /**
     * Read from arguments in initViews; TUTOR selects fetchTutorBatch and any other value,
     * including null, selects fetchStudentBatch.
     */
    private var userType: AppConstants.UserType? = null
    /**
     * Bus subscription made in subscribeToEvents; onDestroy disposes it.
     */
    private var subscription: Disposable? = null

    /**
     * Set just before leaving for a live-class, credits or deeplink screen. onResume reloads once
     * and clears it, so the card shows the session's new state on return; plain resumes do not
     * refetch.
     */
    private var refreshOnResume: Boolean = false

    /**
     * The builders write the bundle keys that initViews reads back ("param_batch_details",
     * "param_coowner_settings", "param_timings", "param_user_type"); a key renamed on one side
     * must be renamed on the other.
     */
    companion object Factory {
        val tag: String = BatchOverviewFragment::class.java.simpleName

        /**
         * Tutor instance: it carries co-owner settings but no timings, so the timings field stays
         * null and the live sections stay visible.
         */
        fun newInstance(batch: BatchList?, coownerSettings: BatchCoownerSettings?): BatchOverviewFragment {
            val bundle = Bundle()
            val fragment = BatchOverviewFragment()
            bundle.putParcelable("param_batch_details", batch)
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            bundle.putSerializable("param_user_type", AppConstants.UserType.TUTOR)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Student instance: it carries timings but no co-owner settings; initViews then hides the
         * attendance, students, faculty, live-class and share sections.
         */
        fun newStudentInstance(batch: BatchList?, timings: ArrayList<Timing>?): BatchOverviewFragment {
            val bundle = Bundle()
            val fragment = BatchOverviewFragment()
            bundle.putParcelable("param_batch_details", batch)
            bundle.putSerializable("param_timings", timings)
            bundle.putSerializable("param_user_type", AppConstants.UserType.STUDENT)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Refetches the batch for the current role; the student fetch is skipped when batchCode is
     * null. Touch stays disabled until dismissProgress calls enableTouch, which happens when the
     * fetch reports success or error.
     */
    override fun onRationaleNeeded() {
        if (userType == AppConstants.UserType.TUTOR) viewModel.fetchTutorBatch(batch?.batchCode) else batch?.batchCode?.let { viewModel.fetchStudentBatch(it) }
        setTouchDisabled(true)
    }

    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        if (requestCode != 1 && !isGranted) onPermissionStatusChanged(R.string.storage_permission_for_announcements)
    }

    /**
     * The click is logged before editBatch runs its archive and permission checks, so the event is
     * sent even when the edit is then refused.
     */
    private fun onEditBatchClick(view: View) {
        AnalyticsTracker.track("batch_details_edit_icon_click", buildAnalyticsMap(), requireContext())
        editBatch()
    }

    private fun onEditTimingClick(view: View) {
        editTimings()
    }

    private fun onTimingHeaderClick(view: View) {
        editTimings()
    }

    private fun onAddTimingClick(view: View) {
        addTiming()
    }

    private fun onAddStudentsClick(view: View) {
        openAddStudents()
    }

    private fun onTimingsRowClick(view: View) {
        openTimings()
    }

    private fun onAttendanceIconClick(view: View) {
        markAttendance()
    }

    private fun onMarkAttendanceButtonClick(view: View) {
        markAttendance()
    }

    private fun onDownloadNoticeClick(view: View) {
        downloadNotice()
    }

    private fun onShareClick(view: View) {
        shareOnWhatsapp()
    }

    /**
     * Only tutors whose batch has no course are sent to the batch editor; for anyone else a tap on
     * the course label does nothing.
     */
    private fun onAddCourseClick(view: View) {
        if (viewModel.isTutor() && batch?.courseName.isNullOrEmpty()) {
            AnalyticsTracker.track("batch_details_add_course", buildAnalyticsMap(), requireContext())
            editBatch()
        }
    }

    private fun onAddSubjectClick(view: View) {
        // A null or empty subject list both count as no subjects here, so such tutors are sent to
        // the batch editor.
        if (viewModel.isTutor() && !(batch?.subjects != null && batch?.subjects?.size!! > 0)) {
            AnalyticsTracker.track("batch_details_add_subject", buildAnalyticsMap(), requireContext())
            editBatch()
        }
    }

    private fun onAddFacultyClick(view: View) {
        showAddFacultySheet()
    }

    /**
     * The sheet is dismissed before the flow starts; true selects the manual co-owner form and
     * false (in the next handler) the contacts picker.
     */
    private fun onAddFacultyManuallyClick(attachBottomSheet: BottomSheetDialog, view: View) {
        attachBottomSheet.dismiss()
        addFaculty(true)
    }

    private fun onAddFacultyFromContactsClick(attachBottomSheet: BottomSheetDialog, view: View) {
        attachBottomSheet.dismiss()
        addFaculty(false)
    }

    private fun onAttachCancelClick(attachBottomSheet: BottomSheetDialog, view: View) {
        attachBottomSheet.dismiss()
    }

    /**
     * Acts only when the host reports ownership. If write-storage permission is granted, the
     * stored noticeItem is opened through the host, and nothing happens when it is null; otherwise
     * the permissions from viewModel.getPermissions are requested with request code 1.
     */
    fun downloadNotice() {
        if (listener?.isOwner() == true) {
            if (isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                noticeItem?.let { listener?.openNotice(it) }
            } else {
                val permissions = viewModel.getPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                requestPermissions(1, *permissions)
            }
        }
    }

    /**
     * The share event is tracked before the check, so it is logged even when there is no share
     * message and nothing opens. The organisation's isGenericShare flag picks the generic share
     * path over shareMessage, matching the icon chosen in updateShareIcon.
     */
    fun shareOnWhatsapp() {
        AnalyticsTracker.track("batch_details_whatsapp_share", buildAnalyticsMap(), requireContext())
        if (hasValue(batch?.shareMessage)) {
            val organizationDetails = viewModel.getOrganizationDetails()
            if (isTrue(organizationDetails?.isGenericShare)) CommonUtils.getInstance().shareText(requireContext(), batch?.shareMessage)
            else CommonUtils.getInstance().shareMessage(batch?.shareMessage, requireContext())
        }
    }

    /**
     * The archive check comes first: an archived batch or a missing host shows the archive
     * message. After that, only the batch owner or a co-owner with batchEditPermission gets
     * through. Once both checks pass, the finally block sends action 12311 to the host whether or
     * not opening the editor threw; a throw is only logged.
     */
    fun editBatch() {
        if (listener?.isArchived() != false) {
            onPermissionStatusChanged(R.string.archive_batch)
            return
        }
        // A null ownerId makes the let return null, which is not true, so such a batch is handled
        // as not owned.
        if (batch?.ownerId?.let { viewModel.isOwner(it) } != true && !isTrue(coownerSettings?.batchEditPermission)) {
            onPermissionStatusChanged(R.string.faculty_access_error)
            return
        }

        try {
            val payload = HashMap<String, Any>()
            batch?.batchId?.let { payload["batchId"] = it }
            batch?.batchCode?.let { payload["batchCode"] = it }
            BatchActions.openEditBatch(requireContext(), payload)
        } catch (e: Exception) {
            Logger2.logError(e)
        } finally {
            listener?.performBatchAction(12311, false)
        }
    }

    /**
     * Archived batches, or a missing host, are refused first. Non-tutors go straight to the host's
     * timing editor. For tutors, analytics failures are logged without stopping the flow, and the
     * subject list decides the next step.
     */
    fun editTimings() {
        if (listener?.isArchived() != false) {
            onPermissionStatusChanged(R.string.archive_batch)
            return
        }

        if (viewModel.isTutor()) {
            try {
                val eventData = HashMap<String, Any>()
                batch?.let {
                    eventData["batch_id"] = it.batchId
                    eventData["batch_name"] = it.name
                    eventData["batch_subject"] = it.subjects.toString()
                }
                eventData["tutor_id"] = viewModel.getSessionUser().id
                AnalyticsTracker.track("batch_details_edit_timing_icon_click", eventData, requireContext())
            } catch (e: Exception) {
                Logger2.logError(e)
            }

            // With at least one subject, the editor opens without any owner or co-owner check.
            // Without subjects, the permission check below runs and a dialog asks for the missing
            // batch details.
            if (batch?.subjects != null && (batch?.subjects?.size ?: 0) > 0) listener?.openEditTimings()
            else {
                if (batch?.ownerId?.let { viewModel.isOwner(it) } != true && !isTrue(coownerSettings?.batchEditPermission)) {
                    onPermissionStatusChanged(R.string.faculty_access_error)
                    return
                }

                // Confirming sends action 1231190 to the host and cancelling does nothing; the
                // flow stops there either way.
                ConfirmDialog(
                        requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.missing_info),
                        getString(R.string.we_require_few_details), getString(R.string.add_batch_details), object : ConfirmDialog.ConfirmDialogListener {
                    override fun onConfirm(option: Int) {
                        listener?.performBatchAction(1231190, false)
                    }

                    override fun onCancel(option: Int) {}
                }, true, getString(R.string.cancel_caps), true
                ).show()
            }
        } else {
            listener?.openEditTimings()
        }
    }

    /**
     * Tutors need the host to report ownership; every other role reaches openAddTiming without a
     * check.
     */
    fun addTiming() {
        if (viewModel.isTutor()) {
            if (listener?.isOwner() == true) listener?.openAddTiming()
        } else listener?.openAddTiming()
    }

    fun openTimings() {
        listener?.openEditTimings()
    }

    /**
     * Returns silently unless the host reports ownership and an unarchived batch. Analytics
     * failures are logged and do not stop the flow; canManageStudents then decides between opening
     * add-students and showing the access error.
     */
    fun openAddStudents() {
        if (listener?.isOwner() != true || listener?.isArchived() != false) return
        try {
            val eventMap: HashMap<String, Any> = HashMap()

            batch?.let {
                eventMap["batch_id"] = it.batchId
                eventMap["batch_name"] = it.name.toString()
                eventMap["No. of students in batch"] = it.currentStudentsCount
            }
            eventMap["tutor_id"] = viewModel.getSessionUser().id
            eventMap["screen_name"] = "overview_tab"
            AnalyticsTracker.track("batch_add_students_click", eventMap, requireContext())
        } catch (e: Exception) {
            Logger2.logError(e)
        }

        if (canManageStudents()) listener?.addStudents()
        else onPermissionStatusChanged(R.string.faculty_access_error)
    }

    /**
     * Unarchived batch with a host that reports ownership: with students, canMarkAttendance opens
     * attendance; with none, canManageStudents leads to add-students instead. Example:
     * studentCount 0 and a co-owner with studentManagementPermission gives addStudents. When the
     * host does not report ownership, nothing happens.
     */
    fun markAttendance() {
        if (listener?.isArchived() == false) {
            if (listener?.isOwner() == true) {
                AnalyticsTracker.track("batch_details_mark_attendance_click", buildAnalyticsMap(), requireContext())
                if (studentCount > 0) {
                    if (canMarkAttendance()) listener?.openMarkAttendance()
                    else onPermissionStatusChanged(R.string.faculty_access_error)
                } else {
                    if (canManageStudents()) {
                        listener?.addStudents()
                    } else onPermissionStatusChanged(R.string.faculty_access_error)
                }
            }
        } else if (batch?.ownerId?.let { viewModel.isOwner(it) } == true) {
            ConfirmDialog(requireContext(), 4, R.drawable.ic_unarchive_dialog, getString(R.string.unarchive_confirmation),
                    getString(R.string.you_are_about_to_unarchive), getString(R.string.yes_unarchive), object : ConfirmDialog.ConfirmDialogListener {
                override fun onConfirm(option: Int) {
                    trackEvent("Unarchive batch click", batch, false)
                    viewModel.setArchiveStatus(batch?.batchCode, AppConstants.YesNo.NO.value, AppConstants.YesNo.YES.value)
                }

                override fun onCancel(option: Int) {
                }
            }, true, getString(R.string.cancel_caps), true
            ).show()
        } else onPermissionError(getString(R.string.ask_onwer_to_unarchive))
    }

    /**
     * Only status 1 logs "Batch archived"; 0 and any other value log "Batch unarchived".
     */
    fun showArchiveStatus(status: Int) {
        if (status == 1) trackEvent("Batch archived", batch, false)
        else trackEvent("Batch unarchived", batch, false)
    }

    /**
     * Result of a full overview fetch. On success, updateBatchDetails rebinds the whole tab and
     * replaces the batch field; error only stops the spinner, and other statuses are ignored.
     */
    private fun handleBatchListState(resource: Resource<BatchList>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                resource.data?.let { updateBatchDetails(it) }
            }

            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> dismissProgress()
            else -> {}
        }
    }

    /**
     * Result of the details fetch. On success it refreshes only the view model's batch, the
     * notice, both live cards and the scoreboard; the header, timings, students, faculty and the
     * batch field are left as they were.
     */
    private fun handleBatchDetailsState(resource: Resource<BatchList>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                resource.data?.let { bindBatchDetails(it) }
            }

            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> dismissProgress()
            else -> {}
        }
    }

    /**
     * On success it shows the delete-success message and refetches so the student list and counts
     * update.
     */
    private fun handleRemoveStudentState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                onPermissionCountChanged(R.string.delete_success)
                reloadBatch()
            }

            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> dismissProgress()
            else -> {}
        }
    }

    /**
     * Success shows the same delete-success message as student removal and then refetches the
     * batch.
     */
    private fun handleDeleteBatchState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                onPermissionCountChanged(R.string.delete_success)
                reloadBatch()
            }

            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> dismissProgress()
            else -> {}
        }
    }

    /**
     * Status 1 shows the archived message and any other value the unarchived one; a null status
     * shows neither. reloadBatch runs after every success, and the refetched batch then drives
     * updateArchiveUi through the host's setArchived.
     */
    private fun handleArchiveState(resource: Resource<Int>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                resource.data?.let { status ->
                    showArchiveStatus(status)
                    if (isTrue(status)) onPermissionCountChanged(R.string.batch_archived)
                    else onPermissionCountChanged(R.string.batch_unarchived)
                }
                reloadBatch()
            }

            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> dismissProgress()
            else -> {}
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. This runs
     * at the end of initViews, so any value LiveData already holds is delivered only after the
     * arguments and first bind are in place.
     */
    fun observeViewModel() {
        viewModel.getBatchOverviewState().observe(viewLifecycleOwner) { handleBatchListState(it) }
        viewModel.getBatchDetailsState().observe(viewLifecycleOwner) { handleBatchDetailsState(it) }
        viewModel.getRemoveStudentState().observe(viewLifecycleOwner) { handleRemoveStudentState(it) }
        viewModel.getDeleteBatchState().observe(viewLifecycleOwner) { handleDeleteBatchState(it) }
        viewModel.getArchiveState().observe(viewLifecycleOwner) { handleArchiveState(it) }
    }

    /**
     * Partial rebind used by handleBatchDetailsState; the view model's copy is updated before the
     * sections that read it are bound.
     */
    fun bindBatchDetails(batchDetails: BatchList) {
        viewModel.setBatchDetails(batchDetails)
        bindNotice(batchDetails.announcements)
        bindLiveCard(batchDetails.liveCard)
        bindZoomLiveCard(batchDetails.zoomLiveCard)
        bindScoreboard(batchDetails.scoreboardSummary)
    }

    /**
     * Tutors get the notice section hidden. Students see the first announcement (index 0) with a
     * two-line description, its date from the view model, and an attachment icon when it has
     * attachments; an empty or null list shows the no-notices text.
     */
    fun bindNotice(announcements: ArrayList<NoticeHistory>?) {
        if (viewModel.isTutor()) binding.llNoticeSection.visibility = GONE
        else {
            binding.llNoticeSection.visibility = VISIBLE
            if (announcements != null && announcements.size > 0) {
                noticeItem = NoticeHistoryItem(announcements[0])
                binding.itemNotice.tvDescription.maxLines = 2
                binding.itemNotice.tvDescription.text = noticeItem?.description
                noticeItem?.let { binding.itemNotice.tvDate.text = viewModel.buildNoticeDate(it) }
                if (noticeItem?.attachments?.isNotEmpty() == true) binding.itemNotice.ivAttachment.visibility = VISIBLE
                else binding.itemNotice.ivAttachment.visibility = GONE
                binding.layoutNotices.visibility = VISIBLE
                binding.tvNoNotices.visibility = GONE
            } else {
                binding.layoutNotices.visibility = GONE
                binding.tvNoNotices.visibility = VISIBLE
            }
        }
    }

    @SuppressLint("Range")
    fun bindLiveCard(liveCard: BatchList.LiveCard?) {
        val alertDialog2 = ConfirmDialog(
                requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.no_students_added),
                getString(R.string.there_are_no_students_in_batch), getString(R.string.add_students), object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirm(option: Int) {
                listener?.addStudents()
            }

            override fun onCancel(option: Int) {

            }
        }, true, getString(R.string.cancel_caps), true
        )
        if (liveCard != null) {
            binding.liveSession.liveSessionLayout.visibility = VISIBLE
            if (hasValue(liveCard.imageUrl)) {
                binding.liveSession.liveSessionTitleIcon.visibility = VISIBLE
                ImageUtils.loadImage(binding.liveSession.liveSessionTitleIcon, liveCard.imageUrl,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
            } else binding.liveSession.liveSessionTitleIcon.visibility = GONE
            // If any of text1, text2 or scheduledTime is set, students get the combined schedule
            // text and other roles get text1 (or an empty string). Otherwise the plain text field
            // is used if present, and if not the line is hidden.
            if (liveCard.text1 != null || liveCard.text2 != null || liveCard.scheduledTime != null) {
                binding.liveSession.liveSessionText1.visibility = VISIBLE
                if (viewModel.isStudent()) binding.liveSession.liveSessionText1.text = formatScheduleText(liveCard.text1, liveCard.scheduledTime, liveCard.text2)
                else binding.liveSession.liveSessionText1.text = liveCard.text1 ?: ""
            } else if (liveCard.text != null) {
                binding.liveSession.liveSessionText1.visibility = VISIBLE
                binding.liveSession.liveSessionText1.text = liveCard.text
            } else binding.liveSession.liveSessionText1.visibility = GONE

            showCreditsWarning(liveCard.creditsExhaustedMessage)

            // This first edit-icon rule is overridden further down by the
            // canEdit/canDelete/canStartnew rule, which decides the final visibility.
            if (isTrue(liveCard.canEdit)) binding.liveSession.liveSessionEdit.visibility = VISIBLE else binding.liveSession.liveSessionEdit.visibility = GONE

            if (hasValue(liveCard.text2) && viewModel.isTutor()) {
                binding.liveSession.liveSessionText2.visibility = VISIBLE
                binding.liveSession.liveSessionText2.text = liveCard.text2
            } else
                binding.liveSession.liveSessionText2.visibility = GONE

            if (liveCard.cta != null) {
                if (hasValue(liveCard.cta.text)) {
                    binding.liveSession.liveSessionButton.visibility = VISIBLE
                    binding.liveSession.liveSessionButton.text = liveCard.cta.text
                    // For a scheduled session, switch the button to join/go live once the scheduled time is reached
                    if (liveCard.cta.deeplink != null && liveCard.cta.deeplink?.screen == "AGORA_SCHEDULED") {
                        try {
                            // Worked example: a paramOne 60000 ms after the current time gives a
                            // 60 s wait; a time already past gives a negative difference, raised
                            // to 1 ms so the button switches at once. A paramOne that is not a
                            // number gives null, and no timer is posted.
                            val currentTimestamp = Calendar.getInstance().timeInMillis
                            val scheduleTime = liveCard.cta.deeplink?.paramOne?.toLongOrNull()
                            val waitFor = scheduleTime?.minus(currentTimestamp)
                            waitFor?.let {
                                val newTime = if (it < 0L) 1L else waitFor
                                // Handler() uses the calling thread's looper, which is the main
                                // thread here. Each bind with an AGORA_SCHEDULED deeplink posts
                                // its own callback.
                                Handler().postDelayed({
                                    updateJoinButton()
                                }, newTime)
                            }
                        } catch (e: Exception) {
                            Logger2.logError(e)
                        }
                    }
                }
                // The listener is attached whenever a cta exists, including when its text is blank
                // and the button's visibility is left unchanged.
                binding.liveSession.liveSessionButton.setOnClickListener { onGoLiveCardClick(liveCard, alertDialog2, it) }
            } else binding.liveSession.liveSessionButton.visibility = GONE

            // With both epochs the emblem shows a time range in TIME_FORMAT; with only one it
            // shows the date-time form; otherwise it falls back to the emblem text, and is hidden
            // when none of these is present. The icon is decided separately from iconUrl.
            if (liveCard.emblem != null) {
                binding.liveSession.liveSessionEmblem.visibility = VISIBLE
                if (liveCard.emblem.startDateEpoch != null && liveCard.emblem.endDateEpoch != null)
                    binding.liveSession.liveSessionEmblem.text = formatEpochRange(liveCard.emblem.startDateEpoch, liveCard.emblem.endDateEpoch, DateUtils.TIME_FORMAT)
                else if (liveCard.emblem.startDateEpoch != null || liveCard.emblem.endDateEpoch != null)
                    binding.liveSession.liveSessionEmblem.text = formatDateTimeRange(liveCard.emblem.startDateEpoch, liveCard.emblem.endDateEpoch)
                else if (liveCard.emblem.text != null) binding.liveSession.liveSessionEmblem.text = liveCard.emblem.text
                else binding.liveSession.liveSessionEmblem.visibility = GONE

                if (hasValue(liveCard.emblem.iconUrl)) {
                    binding.liveSession.liveSessionEmblemIcon.visibility = VISIBLE
                    ImageUtils.loadImage(binding.liveSession.liveSessionEmblemIcon, liveCard.emblem.iconUrl, R.drawable.ic_clock_time_colorsecondarytext)
                } else binding.liveSession.liveSessionEmblemIcon.visibility = GONE
            } else {
                binding.liveSession.liveSessionEmblem.visibility = GONE
                binding.liveSession.liveSessionEmblemIcon.visibility = GONE
            }

            // Badge text colour falls back to white. A missing or unparsable bgColor makes
            // Color.parseColor throw; the throw is caught and logged, and the badge keeps its
            // current tint.
            if (liveCard.emblem2 != null && hasValue(liveCard.emblem2.text)) {
                binding.liveSession.llIsLive.visibility = VISIBLE
                binding.liveSession.isLive.text = liveCard.emblem2.text
                ImageUtils.setTextColorOrDefault(binding.liveSession.isLive, liveCard.emblem2.color, "#FFFFFF")
                try {
                    ImageUtils.setTint(binding.liveSession.llIsLive.background, Color.parseColor(liveCard.emblem2.bgColor))
                } catch (e: Exception) {
                    Logger2.logError(e)
                }
            } else binding.liveSession.llIsLive.visibility = GONE
            // The style view appears when the card can be edited or carries a second emblem, even
            // one with blank text.
            if (isTrue(liveCard.canEdit) || liveCard.emblem2 != null) binding.liveSession.style.visibility = VISIBLE else binding.liveSession.style.visibility = GONE
            // Final edit-icon rule: any of the edit, delete or start-new flags shows it, and the
            // tap opens showLiveCardOptions, which in turn shows only the permitted options.
            if (isTrue(liveCard.canEdit) || isTrue(liveCard.canDelete) || isTrue(liveCard.canStartnew)) binding.liveSession.liveSessionEdit.visibility = VISIBLE else binding.liveSession.liveSessionEdit.visibility = GONE
            binding.liveSession.liveSessionEdit.setOnClickListener { showLiveCardOptions(liveCard) }
        } else binding.liveSession.liveSessionLayout.visibility = GONE
    }

    /**
     * A message is bound into the tvCreditsWarning view inside the card layout; with no message,
     * hideCreditsWarning hides the warning icon instead.
     */
    fun showCreditsWarning(creditsExhaustedMessage: CreditsExhaustedMessage?) {
        if (creditsExhaustedMessage != null) {
            val tvCreditsWarning: TextView = binding.liveSession.liveSessionLayout.findViewById(co.classplus.app.R.id.tvCreditsWarning)
            tvCreditsWarning.bindCreditsExhaustedMessage(creditsExhaustedMessage, requireContext())
        } else hideCreditsWarning()
    }

    fun hideCreditsWarning() {
        binding.liveSession.warningIcon.visibility = GONE
    }

    /**
     * Uses the same field rules as bindLiveCard, without the credits warning or the
     * scheduled-session timer. Both the button and the whole card are clickable, each with its own
     * handler.
     */
    fun bindZoomLiveCard(liveCard: BatchList.LiveCard?) {
        val alertDialog2 = ConfirmDialog(
                requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.no_students_added),
                getString(R.string.there_are_no_students_in_batch), getString(R.string.add_students),
                object : ConfirmDialog.ConfirmDialogListener {
                    override fun onConfirm(Choice: Int) {
                        listener?.addStudents()
                    }

                    override fun onCancel(Choice: Int) {

                    }
                }, true, getString(R.string.cancel_caps), true
        )
        if (liveCard != null) {
            binding.zoomLiveSession.liveSessionLayout.visibility = VISIBLE
            if (hasValue(liveCard.imageUrl)) {
                binding.zoomLiveSession.liveSessionTitleIcon.visibility = VISIBLE
                ImageUtils.loadImage(binding.zoomLiveSession.liveSessionTitleIcon, liveCard.imageUrl,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
            } else binding.zoomLiveSession.liveSessionTitleIcon.visibility = GONE

            if (liveCard.text1 != null || liveCard.text2 != null || liveCard.scheduledTime != null) {
                binding.zoomLiveSession.liveSessionText1.visibility = VISIBLE
                if (viewModel.isStudent()) binding.zoomLiveSession.liveSessionText1.text = formatScheduleText(liveCard.text1, liveCard.scheduledTime, liveCard.text2)
                else binding.zoomLiveSession.liveSessionText1.text = liveCard.text1 ?: ""
            } else if (liveCard.text != null) {
                binding.zoomLiveSession.liveSessionText1.visibility = VISIBLE
                binding.zoomLiveSession.liveSessionText1.text = liveCard.text
            } else binding.zoomLiveSession.liveSessionText1.visibility = GONE

            if (isTrue(liveCard.canEdit)) binding.zoomLiveSession.liveSessionEdit.visibility = VISIBLE else binding.zoomLiveSession.liveSessionEdit.visibility = GONE

            if (hasValue(liveCard.text2) && viewModel.isTutor()) {
                binding.zoomLiveSession.liveSessionText2.visibility = VISIBLE
                binding.zoomLiveSession.liveSessionText2.text = liveCard.text2
            } else binding.zoomLiveSession.liveSessionText2.visibility = GONE

            if (liveCard.cta != null) {
                if (hasValue(liveCard.cta.text)) {
                    binding.zoomLiveSession.liveSessionButton.visibility = VISIBLE
                    binding.zoomLiveSession.liveSessionButton.text = liveCard.cta.text
                }
                // Attached even when the cta text is blank; onZoomGoLiveClick reads cta.deeplink.
                binding.zoomLiveSession.liveSessionButton.setOnClickListener { onZoomGoLiveClick(liveCard, alertDialog2, it) }
            } else binding.zoomLiveSession.liveSessionButton.visibility = GONE
            // A tap anywhere on the card goes to onLiveCardGoLiveClick, which, unlike the button
            // handler, tolerates a null cta.
            binding.zoomLiveSession.liveSessionLayout.setOnClickListener { onLiveCardGoLiveClick(liveCard, alertDialog2, it) }

            if (liveCard.emblem != null) {
                binding.zoomLiveSession.liveSessionEmblem.visibility = VISIBLE
                if (liveCard.emblem.startDateEpoch != null && liveCard.emblem.endDateEpoch != null)
                    binding.zoomLiveSession.liveSessionEmblem.text = formatEpochRange(liveCard.emblem.startDateEpoch, liveCard.emblem.endDateEpoch, DateUtils.TIME_FORMAT)
                else if (liveCard.emblem.startDateEpoch != null || liveCard.emblem.endDateEpoch != null)
                    binding.zoomLiveSession.liveSessionEmblem.text = formatDateTimeRange(liveCard.emblem.startDateEpoch, liveCard.emblem.endDateEpoch)
                else if (liveCard.emblem.text != null) binding.zoomLiveSession.liveSessionEmblem.text = liveCard.emblem.text
                else binding.zoomLiveSession.liveSessionEmblem.visibility = GONE

                if (hasValue(liveCard.emblem.iconUrl)) {
                    binding.zoomLiveSession.liveSessionEmblemIcon.visibility = VISIBLE
                    ImageUtils.loadImage(binding.zoomLiveSession.liveSessionEmblemIcon, liveCard.emblem.iconUrl, R.drawable.ic_clock_time_colorsecondarytext)
                } else binding.zoomLiveSession.liveSessionEmblemIcon.visibility = GONE
            } else {
                binding.zoomLiveSession.liveSessionEmblem.visibility = GONE
                binding.zoomLiveSession.liveSessionEmblemIcon.visibility = GONE
            }

            if (liveCard.emblem2 != null && hasValue(liveCard.emblem2.text)) {
                binding.zoomLiveSession.llIsLive.visibility = VISIBLE
                binding.zoomLiveSession.isLive.text = liveCard.emblem2.text
                ImageUtils.setTextColorOrDefault(binding.zoomLiveSession.isLive, liveCard.emblem2.color, "#FFFFFF")
                try {
                    ImageUtils.setTint(binding.zoomLiveSession.llIsLive.background, Color.parseColor(liveCard.emblem2.bgColor))
                } catch (e: Exception) {
                    Logger2.logError(e)
                }
            } else binding.zoomLiveSession.llIsLive.visibility = GONE
            if (isTrue(liveCard.canEdit) || liveCard.emblem2 != null) binding.zoomLiveSession.style.visibility = VISIBLE else binding.zoomLiveSession.style.visibility = GONE
            if (isTrue(liveCard.canEdit) || isTrue(liveCard.canDelete) || isTrue(liveCard.canStartnew)) binding.zoomLiveSession.liveSessionEdit.visibility = VISIBLE else binding.zoomLiveSession.liveSessionEdit.visibility = GONE
            binding.zoomLiveSession.liveSessionEdit.setOnClickListener { showLiveCardOptions(liveCard) }
        } else binding.zoomLiveSession.liveSessionLayout.visibility = GONE
    }

    /**
     * Runs from the timer posted in bindLiveCard. Students get join-now text and tutors get
     * go-live text; any other role only has both views made visible, keeping their existing text.
     */
    private fun updateJoinButton() {
        binding.liveSession.liveSessionButton.visibility = VISIBLE
        binding.liveSession.liveSessionText1.visibility = VISIBLE
        if (viewModel.isStudent()) {
            binding.liveSession.liveSessionButton.setText(R.string.join_now_caps)
            binding.liveSession.liveSessionText1.setText(R.string.click_on_join_now)
        } else if (viewModel.isTutor()) {
            binding.liveSession.liveSessionButton.setText(R.string.go_live_caps)
            binding.liveSession.liveSessionText1.setText(R.string.click_on_go_live)
        }
    }

    /**
     * Tutors are logged first. A non-student with zero students gets the add-students dialog, or a
     * toast when not allowed to manage students. Otherwise the deeplink opens and refreshOnResume
     * is set. Either way, the button's current text, when not blank, is logged as the event name.
     */
    private fun onZoomGoLiveClick(liveSessionData: BatchList.LiveCard, alertDialog: ConfirmDialog, view: View) {
        if (viewModel.isTutor()) AnalyticsTracker.track("batch_details_zoom_go_live_click", buildAnalyticsMap(), requireContext())
        if (!viewModel.isStudent() && studentCount <= 0) {
            if (canManageStudents()) {
                if (!alertDialog.isShowing) alertDialog.show()
            } else showToast(getString(R.string.please_add_student_to_batch_frist))
        } else if (liveSessionData.cta.deeplink != null) {
            refreshOnResume = true
            DeeplinkHandler.openDeeplink(requireContext(), liveSessionData.cta.deeplink!!, null)
        }
        if (!binding.zoomLiveSession.liveSessionButton.text.isNullOrBlank()) {
            trackEvent(binding.zoomLiveSession.liveSessionButton.text.toString(), batch, false)
        }
    }

    /**
     * Same flow as the zoom button, but with no tutor analytics, a null-safe cta, and the faculty
     * access error instead of the toast. The event name is still taken from the zoom button's
     * text.
     */
    private fun onLiveCardGoLiveClick(liveSessionData: BatchList.LiveCard, alertDialog: ConfirmDialog, view: View) {
        if (!viewModel.isStudent() && studentCount <= 0) {
            if (canManageStudents()) {
                if (!alertDialog.isShowing) alertDialog.show()
            } else onPermissionStatusChanged(R.string.faculty_access_error)
        } else if (liveSessionData.cta != null && liveSessionData.cta.deeplink != null) {
            refreshOnResume = true
            DeeplinkHandler.openDeeplink(requireContext(), liveSessionData.cta.deeplink!!, null)
        }
        if (!binding.zoomLiveSession.liveSessionButton.text.isNullOrBlank()) {
            trackEvent(binding.zoomLiveSession.liveSessionButton.text.toString(), batch, false)
        }
    }

    /**
     * Tutors are logged to analytics and UXCam. Non-students with zero students get the dialog or
     * a toast. Cards with isLiveClassEligible == 1 go through handleCta when a deeplink exists;
     * any other value opens the live-card info sheet instead.
     */
    private fun onGoLiveCardClick(liveSessionData: BatchList.LiveCard, alertDialog: ConfirmDialog, view: View) {
        if (viewModel.isTutor()) {
            AnalyticsTracker.track("batch_details_go_live_click", buildAnalyticsMap(), requireContext())
            trackUxCamEvent("Go Live Overview Click", batch)
        }
        if (!viewModel.isStudent() && studentCount <= 0) {
            if (canManageStudents()) {
                if (!alertDialog.isShowing) alertDialog.show()
            } else showToast(getString(R.string.please_add_student_to_batch_frist))
        } else if (liveSessionData.isLiveClassEligible == 1) {
            if (liveSessionData.cta != null && liveSessionData.cta.deeplink != null) {
                if (isTrue(liveSessionData.cta.isExistingSession)) {
                    // The card's own deeplink is changed in place, so paramThree keeps the string
                    // form of isExistingSession for later taps on the same card.
                    liveSessionData.cta.deeplink?.paramThree = liveSessionData.cta.isExistingSession.toString()
                }
                handleCta(liveSessionData.cta, liveSessionData.creditsExhaustedMessage)
            }
        } else showLiveCardSheet(liveSessionData, requireContext(), layoutInflater)
    }

    /**
     * Reuses a three-option sheet layout; each option is visible only when its card flag is true,
     * and every handler dismisses the sheet before acting.
     */
    fun showLiveCardOptions(liveCard: BatchList.LiveCard) {
        val attachBottomSheet = BottomSheetDialog(requireContext())
        val sheetView = requireActivity().layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        val editBtn = sheetView.findViewById<TextView>(R.id.tv_option_1)
        val deleteBtn = sheetView.findViewById<TextView>(R.id.tv_option_2)
        val startNewBtn = sheetView.findViewById<TextView>(R.id.tv_option_3)
        val cancelBtn = sheetView.findViewById<TextView>(R.id.tv_cancel)

        editBtn.setText(R.string.edit_live_class)
        deleteBtn.setText(R.string.delete_live_class)
        startNewBtn.setText(R.string.start_new_live_class)

        editBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        deleteBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
        startNewBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_live_bottom_sheet, 0, 0, 0)

        editBtn.visibility = isTrue(liveCard.canEdit).toVisibility()
        deleteBtn.visibility = isTrue(liveCard.canDelete).toVisibility()
        startNewBtn.visibility = isTrue(liveCard.canStartnew).toVisibility()

        editBtn.setOnClickListener { onLiveCardEditClick(attachBottomSheet, liveCard, it) }
        deleteBtn.setOnClickListener { onDeleteLiveSessionClick(attachBottomSheet, liveCard, it) }
        startNewBtn.setOnClickListener { onStartNewLiveSessionClick(attachBottomSheet, liveCard, it) }
        cancelBtn.setOnClickListener { onCancelSheetClick(attachBottomSheet, it) }

        attachBottomSheet.setContentView(sheetView)
        attachBottomSheet.show()
    }

    /**
     * Opens the live-session editor with the session id as a string, the isAgora flag and the
     * credits message; the flag makes the overview refetch on return.
     */
    private fun onLiveCardEditClick(attachBottomSheet: BottomSheetDialog, liveCard: BatchList.LiveCard, view: View) {
        attachBottomSheet.dismiss()
        refreshOnResume = true
        startActivity(AgoraLiveClassesActivity.buildLiveSessionIntent(requireContext(), liveCard.liveSessionId.toString(), liveCard.isAgora,
                liveCard.creditsExhaustedMessage))
    }

    /**
     * The sheet closes first; only confirming the dialog asks the view model to cancel the
     * session, passing isAgora along.
     */
    private fun onDeleteLiveSessionClick(attachBottomSheet: BottomSheetDialog, liveCard: BatchList.LiveCard, view: View) {
        attachBottomSheet.dismiss()
        ConfirmDialog(
                requireContext(), 3, R.drawable.ic_delete_dialog, getString(R.string.remove_confirmation),
                getString(R.string.cancel_this_live_session_msg), getString(R.string.yes_remove), object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirm(option: Int) {
                viewModel.cancelLiveSession(liveCard.liveSessionId, liveCard.isAgora)
            }

            override fun onCancel(option: Int) {
            }
        }, true, getString(R.string.cancel_caps), true
        ).show()
    }

    /**
     * Opens a new batch live class keyed by the BATCH module type and batch id, both passed as
     * strings, and adds the batch name for the next screen.
     */
    private fun onStartNewLiveSessionClick(attachBottomSheet: BottomSheetDialog, liveCard: BatchList.LiveCard, view: View) {
        attachBottomSheet.dismiss()
        refreshOnResume = true
        startActivity(AgoraLiveClassesActivity.buildBatchLiveIntent(requireContext(), AppConstants.ModuleType.BATCH.value.toString(),
                batch?.batchId.toString(), liveCard.isAgora).putExtra("PARAM_BATCH_NAME", batch?.name))
    }

    private fun onCancelSheetClick(attachBottomSheet: BottomSheetDialog, view: View) {
        attachBottomSheet.dismiss()
    }

    /**
     * Mirrors the branch in shareOnWhatsapp: a generic-share organisation gets the generic share
     * icon, all others the WhatsApp icon.
     */
    fun updateShareIcon() {
        val orgDetails = viewModel.getOrganizationDetails()
        if (isTrue(orgDetails?.isGenericShare)) {
            binding.ivShare.setImageResource(R.drawable.ic_share_with_bg)
        } else {
            binding.ivShare.setImageResource(R.drawable.ic_whatsapp_share)
        }
    }

    /**
     * The reload happens only after a flagged navigation, and clearing the flag afterwards keeps
     * it to one reload per return.
     */
    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            reloadBatch()
            refreshOnResume = false
        }
    }

    /**
     * Injection happens here, inside onCreateView and before the ViewModelProvider line, so
     * injected members are ready when the view model is built.
     */
    fun bindViews(view: View?) {
        buildComponent().inject(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * Stops bus events before the host reference is dropped; a subscription that is already
     * disposed is left alone.
     */
    override fun onDestroy() {
        if (subscription != null && !subscription!!.isDisposed) subscription!!.dispose()
        listener = null
        super.onDestroy()
    }

    /**
     * The swipe spinner doubles as the load indicator for every fetch state, not only for user
     * pulls.
     */
    override fun showProgress() {
        showLoadingState()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Also re-enables touch that onRationaleNeeded disabled.
     */
    override fun dismissProgress() {
        enableTouch()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun isProgressShowing(): Boolean = !binding.swipeRefreshLayout.isRefreshing

    /**
     * Contract the host activity must implement. The fragment asks it isOwner and isArchived to
     * gate actions, tells it the archive state and timings, and delegates navigation to it.
     */
    interface BatchDetailsListener {
        fun showJoinRequests(isuseRJoinedReq: Boolean)
        fun addStudents()
        fun openMarkAttendance()
        fun openEditTimings()
        fun showTimings(timings: ArrayList<Day>?, isOnly: Boolean)
        fun openNotice(item: NoticeHistoryItem)
        fun openAddTiming()
        fun openCoowners()
        fun isOwner(): Boolean
        fun performBatchAction(id: Int, bool: Boolean)
        fun isArchived(): Boolean
        fun setArchived(archived: Boolean)
        fun loadDetails()
    }

    /**
     * Hosts that do not implement BatchDetailsListener fail fast with a RuntimeException at attach
     * time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BatchDetailsListener) listener = context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    /**
     * Order matters: binding first, then bindViews (injection and parent view), then the view
     * model, which initViews needs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchDetailsBinding.inflate(inflater, container, false)
        val view: View = binding.root
        bindViews(view)
        viewModel = ViewModelProvider(this, dataManager).get(BatchDetailsProvider::class.java)
        return view
    }

    /**
     * Role-based hiding runs first, then the arguments are read. Student instances also take their
     * timings and have the live sections hidden before the header is bound. Click listeners and
     * LiveData observers are attached last, after the initial updateBatchDetails(batch) and the
     * bus subscription.
     */
    override fun initViews(view: View) {
        if (viewModel.isStudent() || viewModel.isLiveAccessible()) {
            binding.ivEditBatch.visibility = GONE
            binding.ivEditTimings.visibility = GONE
        }
        binding.rvTimings.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTimings.addItemDecoration(HorizontalSpacingDecoration(requireContext().resources.getDimension(R.dimen.ayp_16dp).toInt(), 0))
        batch = requireArguments().getParcelable("param_batch_details")
        userType = requireArguments().getSerializable("param_user_type") as AppConstants.UserType?
        if (userType == AppConstants.UserType.TUTOR) coownerSettings = requireArguments().getParcelable("param_coowner_settings")
        else {
            @Suppress("UNCHECKED_CAST")
            timings = requireArguments().getSerializable("param_timings") as ArrayList<Timing>?
            hideLiveSections()
        }
        bindHeaderSection()
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        listener?.loadDetails()
        updateShareIcon()
        updateBatchDetails(batch)
        subscribeToEvents()
        binding.tvMarkAttendance.setOnClickListener { onAttendanceIconClick(it) }
        binding.btnBatchAction.setOnClickListener { onMarkAttendanceButtonClick(it) }
        binding.itemNotice.llNotice.setOnClickListener { onDownloadNoticeClick(it) }
        binding.ivEditBatch.setOnClickListener { onEditBatchClick(it) }
        binding.ivEditTimings.setOnClickListener { onEditTimingClick(it) }
        binding.tvEditTimings.setOnClickListener { onTimingHeaderClick(it) }
        binding.tvAddFaculty.setOnClickListener { onAddFacultyClick(it) }
        binding.tvAddStudents.setOnClickListener { onAddStudentsClick(it) }
        binding.tvViewTimings.setOnClickListener { onTimingsRowClick(it) }
        binding.ivShare.setOnClickListener { onShareClick(it) }
        binding.tvAddTiming.setOnClickListener { onAddTimingClick(it) }
        observeViewModel()
    }

    /**
     * Sends the event through AnalyticsHelper with the batch fields when a batch is given;
     * isOverviewScreen adds the screen name. Any exception, including a missing context, is logged
     * and swallowed.
     */
    fun trackEvent(eventName: String, batch: BatchList?, isOverviewScreen: Boolean) {
        try {
            val eventData = HashMap<String, Any>().apply {
                put("ACTION", eventName)
                batch?.let {
                    put("batchId", it.batchId)
                    put("batchCode", it.batchCode)
                    put("batchName", it.name)
                    put("batchCategory", it.categoryName)
                    put("batchSubject", it.subjectName)
                    put("batchCourse", it.courseName)
                }
                if (isOverviewScreen) put("Screen name", "Batch_overview")
            }
            AnalyticsHelper.logEvent(eventData, requireContext())
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /**
     * Null batch fields are left out of the map; this needs uxCamSingleton to be injected already.
     */
    fun trackUxCamEvent(eventName: String, batch: BatchList?) {
        val eventData = HashMap<String, Any>()
        batch?.let { eventData["batchId"] = it.batchId }
        batch?.batchCode?.let { eventData["batchCode"] = it }
        batch?.name?.let { eventData["batchName"] = it }
        uxCamSingleton.logEvent(eventName, eventData)
    }

    /**
     * Assumes the application object is ClassplusApplication. The Disposable is kept so onDestroy
     * can end it.
     */
    fun subscribeToEvents() {
        subscription = (requireActivity().applicationContext as ClassplusApplication).actionBus.toObservable().subscribe { data -> onBusEvent(data) }
    }

    /**
     * A BatchCodeHolder replaces the batch code before reloading, so the refetch uses the new
     * code; a FlagHolder just reloads. Events of any other type are ignored.
     */
    private fun onBusEvent(data: Any?) {
        if (data is BatchCodeHolder) {
            batch?.batchCode = data.batchCode
            reloadBatch()
        }
        if (data is FlagHolder) reloadBatch()
    }

    private fun onJoinRequestsClick(view: View) {
        listener?.showJoinRequests(true)
    }

    private fun onViewRequestsClick(view: View) {
        listener?.showJoinRequests(false)
    }

    private fun onCoownersClick(view: View) {
        listener?.openCoowners()
    }

    /**
     * Full rebind. The order matters: setBatch must precede bindHeaderSection, which reads the
     * field, and setArchived must precede updateArchiveUi, which asks the host. studentCount is
     * assigned before updateArchiveUi picks the button text from it.
     */
    fun updateBatchDetails(batchDetails: BatchList?) {
        viewModel.setBatchDetails(batchDetails)
        setBatch(batchDetails)
        bindTimings(batchDetails?.timings)
        listener?.setArchived(batchDetails?.isArchive == 1)

        // Any present or absent count above zero shows the summary with an update label; for
        // example 12 present and 0 absent qualifies, while 0 and 0 shows no attendance marked with
        // a mark label.
        if (batchDetails != null && (batchDetails.presentStudents > 0 || batchDetails.absentStudents > 0)) {
            binding.tvAttendanceSummary.text = viewModel.buildAttendanceSummary(batchDetails.presentStudents, batchDetails.absentStudents)
            binding.tvMarkAttendance.setText(R.string.update)
        } else {
            binding.tvAttendanceSummary.setText(R.string.no_attendance_marked)
            binding.tvMarkAttendance.setText(R.string.mark)
        }
        if (viewModel.isAttendanceHidden()) binding.tvAddFaculty.visibility = GONE
        bindHeaderSection()
        bindLiveCard(batchDetails?.liveCard)
        bindZoomLiveCard(batchDetails?.zoomLiveCard)
        bindNotice(batchDetails?.announcements)
        // The student and faculty rows and studentCount change only when currentStudentsCount is
        // non-null; a null count leaves them as they were.
        batchDetails?.currentStudentsCount?.let { currentStudentsCount ->
            bindStudents(batchDetails.students, currentStudentsCount)
            bindFaculties(batchDetails.faculties, currentStudentsCount)
            studentCount = currentStudentsCount
        }

        updateArchiveUi()

        binding.tvStudentsCount.text = getString(R.string.students_count, batchDetails?.currentStudentsCount)
        // The join-requests row appears only with a positive count; a null count is treated as 0
        // and hides it.
        if ((batchDetails?.requestedStudentsCount ?: 0) > 0) {
            binding.llJoinRequests.visibility = VISIBLE
            binding.tvJoinRequests.text = getString(R.string.x_join_requests, batchDetails?.requestedStudentsCount)
            binding.tvJoinRequests.setOnClickListener { onJoinRequestsClick(it) }
        } else binding.llJoinRequests.visibility = GONE
        // The students row opens the host's request view with false, while the join-requests text
        // uses true.
        binding.llStudents.setOnClickListener { onViewRequestsClick(it) }
        // Archived batches never show the share icon; otherwise only tutors whose batch has a
        // share message see it.
        if (isTrue(batch?.isArchive)) binding.ivShare.visibility = GONE
        else {
            if (viewModel.isTutor() && hasValue(batch?.shareMessage)) binding.ivShare.visibility = VISIBLE
            else binding.ivShare.visibility = GONE
        }
    }

    /**
     * Redraws the name, subjects, course, code and creation date from the batch field; it is
     * called from initViews and again from every updateBatchDetails. For students it also rebinds
     * the argument timings.
     */
    fun bindHeaderSection() {
        binding.llSubjects.visibility = VISIBLE
        binding.llCourse.visibility = VISIBLE
        binding.tvBatchName.text = batch?.name?.trim { it <= ' ' }

        if (batch?.subjects != null && batch?.subjects?.size!! > 0) {
            // The list's toString loses its brackets, so [Math, Physics] becomes "Math, Physics";
            // trim removes spaces and control characters at both ends.
            binding.tvSubjects.text = "${batch!!.subjects}".replace("[", "").replace("]", "").trim { it <= ' ' }
            binding.llDetailsContent.visibility = VISIBLE
            binding.llEmptyDetails.visibility = GONE
            binding.tvSubjects.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else if (viewModel.isTutor()) {
            binding.tvSubjects.setText(R.string.add_subjects)
            binding.tvSubjects.setTextColor(ContextCompat.getColor(requireContext(), R.color.progress_front))
            binding.llDetailsContent.visibility = VISIBLE
            binding.llEmptyDetails.visibility = GONE
        } else {
            binding.llSubjects.visibility = GONE
            binding.llDetailsContent.visibility = GONE
            binding.llEmptyDetails.visibility = VISIBLE
        }

        if (hasValue(batch?.courseName)) {
            binding.tvCourse.text = batch?.courseName
            binding.tvCourse.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            if (viewModel.isTutor()) {
                binding.tvCourse.setText(R.string.add_course)
                binding.tvCourse.setTextColor(ContextCompat.getColor(requireContext(), R.color.progress_front))
            } else binding.llCourse.visibility = GONE
        }
        binding.tvBatchCode.text = batch?.batchCode
        // Parses the ISO-8601 UTC timestamp and reformats it with DATE_FORMAT.
        binding.tvCreatedDate.text = DateUtils.convertDate(batch?.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.DATE_FORMAT)
        if (userType == AppConstants.UserType.STUDENT) bindTimings(timings)
        binding.tvCourse.setOnClickListener { onAddCourseClick(it) }
        binding.tvSubjects.setOnClickListener { onAddSubjectClick(it) }
    }

    /**
     * Archived: the banner shows, the action button offers unarchive, and the edit and add
     * controls are dimmed to half opacity. Their listeners stay attached, and the handlers refuse
     * the actions themselves. Unarchived: full opacity, and the button reads mark attendance when
     * studentCount > 0, add students otherwise.
     */
    fun updateArchiveUi() {
        if (listener?.isArchived() == true) {
            binding.llArchived.visibility = VISIBLE
            binding.btnBatchAction.setText(R.string.unarchive_batch)
            listOf(binding.ivEditBatch, binding.ivEditTimings, binding.tvAddFaculty, binding.tvAddStudents).forEach { it.alpha = 0.5f }
        } else {
            binding.llArchived.visibility = GONE
            listOf(binding.ivEditBatch, binding.ivEditTimings, binding.tvAddFaculty, binding.tvAddStudents).forEach { it.alpha = 1.0f }
            if (studentCount > 0) binding.btnBatchAction.setText(R.string.mark_attendance) else binding.btnBatchAction.setText(R.string.add_students)
        }
    }

    /**
     * Shows up to three avatars from the first students; for example a list of 2 shows avatars 1
     * and 2 and hides 3. studentsCount is passed through only to the summary text, so it can
     * exceed the number of avatars.
     */
    fun bindStudents(students: ArrayList<StudentBaseModel>?, studentsCount: Int) {
        if (students != null && students.size > 0) {
            binding.llStudents.visibility = VISIBLE
            binding.tvStudentsSummary.text = viewModel.buildStudentsSummary(students, studentsCount)
            students.first().also {
                ImageUtils.loadProfileImage(binding.ivStudent1, it.imageUrl, it.name)
                binding.ivStudent1.visibility = VISIBLE
                if (students.size >= 2) {
                    students[1].also {
                        ImageUtils.loadProfileImage(binding.ivStudent2, it.imageUrl, it.name)
                        binding.ivStudent2.visibility = VISIBLE
                        if (students.size >= 3) {
                            students[2].also {
                                ImageUtils.loadProfileImage(binding.ivStudent3, it.imageUrl, it.name)
                                binding.ivStudent3.visibility = VISIBLE
                            }
                        } else binding.ivStudent3.visibility = GONE
                    }
                } else {
                    binding.ivStudent2.visibility = GONE
                    binding.ivStudent3.visibility = GONE
                }
            }
        } else binding.llStudents.visibility = GONE
    }

    /**
     * Same three-avatar pattern as bindStudents. The count label uses the list size and reads 0
     * when the list is null or empty. The row's click listener is attached in every case,
     * including when the row is hidden.
     */
    fun bindFaculties(owners: ArrayList<BatchOwner>?, studentsCount: Int) {
        if (owners != null && owners.size > 0) {
            binding.llFaculties.visibility = VISIBLE
            binding.tvFacultySummary.text = viewModel.buildFacultySummary(owners, owners.size)
            binding.tvFacultiesCount.text = getString(R.string.faculties_and_size, owners.size)
            owners.first().also {
                ImageUtils.loadProfileImage(binding.ivFaculty1, it.imageUrl, it.name)
                binding.ivFaculty1.visibility = VISIBLE
                if (owners.size >= 2 && owners[1] != null) {
                    owners[1].also {
                        ImageUtils.loadProfileImage(binding.ivFaculty2, it.imageUrl, it.name)
                        binding.ivFaculty2.visibility = VISIBLE
                        if (owners.size >= 3) {
                            owners[2].also {
                                ImageUtils.loadProfileImage(binding.ivFaculty3, it.imageUrl, it.name)
                                binding.ivFaculty3.visibility = VISIBLE
                            }
                        } else binding.ivFaculty3.visibility = GONE
                    }
                } else {
                    binding.ivFaculty2.visibility = GONE
                    binding.ivFaculty3.visibility = GONE
                }
            }
        } else {
            binding.llFaculties.visibility = GONE
            binding.tvFacultiesCount.text = getString(R.string.faculties_and_size, 0)
        }
        binding.llFaculties.setOnClickListener { onCoownersClick(it) }
    }

    /**
     * Does nothing unless the host reports ownership and an unarchived batch. Of those, only the
     * batch owner, matched by ownerId, gets the sheet; others see the owner-only error. Analytics
     * failures are logged and do not stop the sheet.
     */
    fun showAddFacultySheet() {
        if (listener?.isOwner() == true && listener?.isArchived() == false) {
            if (batch?.ownerId?.let { viewModel.isOwner(it) } == true) {
                try {
                    val payload = HashMap<String, Any>()
                    batch?.batchId?.let { payload["batchId"] = it }
                    batch?.batchCode?.let { payload["batchCode"] = it }
                    BatchActions.logAddFacultyClick(requireContext(), payload)
                } catch (e: Exception) {
                    Logger2.logError(e)
                }
                val attachBottomSheet = BottomSheetDialog(requireContext())
                val sheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
                val headerLbl = sheetView.findViewById<TextView>(R.id.tv_option_header)
                val option1Btn = sheetView.findViewById<TextView>(R.id.tv_option_1)
                val option2Btn = sheetView.findViewById<TextView>(R.id.tv_option_2)
                val cancelBtn = sheetView.findViewById<TextView>(R.id.tv_cancel)

                headerLbl.text = getString(R.string.add_new_faculty)
                option1Btn.setText(R.string.add_manually)
                option2Btn.text = getString(R.string.add_from_contacts)

                option1Btn.visibility = VISIBLE
                option2Btn.visibility = VISIBLE
                headerLbl.visibility = VISIBLE

                option1Btn.setOnClickListener { onAddFacultyManuallyClick(attachBottomSheet, it) }
                option2Btn.setOnClickListener { onAddFacultyFromContactsClick(attachBottomSheet, it) }

                cancelBtn.setOnClickListener { onAttachCancelClick(attachBottomSheet, it) }
                attachBottomSheet.setContentView(sheetView)
                attachBottomSheet.show()
            } else onPermissionError(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    /**
     * A non-empty list is shown in a horizontal adapter and sent to the host as days. Non-tutors
     * get the view link and tutors the edit link. An empty or null list installs an empty adapter
     * and, for students or live-accessible users, shows the empty-details state.
     */
    fun bindTimings(data: ArrayList<Timing>?) {
        if (data != null && data.size > 0) {
            binding.llDetailsContent.visibility = VISIBLE
            binding.llEmptyDetails.visibility = GONE
            binding.rvTimings.adapter = TimingAdapter(requireContext(), data, 0, false)
            listener?.showTimings(viewModel.mapToDays(data), false)
            if (!viewModel.isTutor()) {
                binding.tvViewTimings.visibility = VISIBLE
                binding.tvEditTimings.visibility = GONE
            } else {
                binding.tvViewTimings.visibility = GONE
                binding.tvEditTimings.visibility = VISIBLE
            }
        } else {
            binding.tvEditTimings.visibility = GONE
            if (viewModel.isStudent() || viewModel.isLiveAccessible()) {
                binding.llDetailsContent.visibility = GONE
                binding.llEmptyDetails.visibility = VISIBLE
            }
            binding.tvViewTimings.visibility = GONE
            binding.rvTimings.adapter = TimingAdapter(requireContext(), ArrayList(), 0, false)
        }
    }

    /**
     * Code 435 is used by both add-faculty flows; only an OK result refetches, and it always uses
     * the tutor fetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 435 && resultCode == Activity.RESULT_OK) viewModel.fetchTutorBatch(batch?.batchCode)
    }

    /**
     * Called for student instances from initViews; nothing in this class makes these sections
     * visible again.
     */
    fun hideLiveSections() {
        binding.sectionAttendance.visibility = GONE
        binding.sectionStudents.visibility = GONE
        binding.sectionFaculty.visibility = GONE
        binding.sectionLiveClasses.visibility = GONE
        binding.ivShare.visibility = GONE
    }

    /**
     * The spinner is set before the check, so isProgressShowing() returns false here and the
     * role's fetch runs every time reloadBatch is called.
     */
    fun reloadBatch() {
        binding.swipeRefreshLayout.isRefreshing = true
        if (!isProgressShowing()) if (userType == AppConstants.UserType.TUTOR) viewModel.fetchTutorBatch(batch?.batchCode) else viewModel.fetchStudentBatch(batch?.batchCode)
    }

    /**
     * The swipe gesture has already started the spinner by the time this runs, so the same check
     * lets the fetch go through; the student fetch may be given a null batch code.
     */
    private fun onRefresh() {
        if (!isProgressShowing()) if (userType == AppConstants.UserType.TUTOR) viewModel.fetchTutorBatch(batch?.batchCode) else viewModel.fetchStudentBatch(batch?.batchCode)
    }

    /**
     * The owner is checked again even though the sheet already checked; true opens the co-owner
     * form in add mode, false the contacts picker.
     */
    fun addFaculty(isManual: Boolean) {
        if (batch?.ownerId?.let { viewModel.isOwner(it) } == true) {
            AppConstants.trackClick(context, "Add faculty click ")
            if (isManual) openCoownerDetails(null, true) else openAddFacultyFromContacts()
        } else onPermissionError(getString(R.string.this_activity_can_performed_by_owner))
    }

    /**
     * Sends the batch code and id with the add-faculty flag; the result comes back through
     * onActivityResult with code 435.
     */
    fun openAddFacultyFromContacts() {
        val intent = Intent(context, AddStudentFromContactsActivity::class.java).putExtra("PARAM_BATCH_CODE", batch?.batchCode).putExtra("PARAM_ADD_FACULTY", true).putExtra("PARAM_BATCH_ID", batch?.batchId)
        startActivityForResult(intent, 435)
    }

    /**
     * A credits-exhausted prompt takes priority over the deeplink; without a prompt, a null
     * deeplink means nothing happens.
     */
    fun handleCta(model: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        if (model.creditsExhaustedPrompt != null) {
            showCreditsExhaustedPrompt(model, creditsExhaustedMessage)
        } else {
            model.deeplink?.let {
                openDeeplink(it)
            }
        }
    }

    /**
     * The dialog is shown only when the prompt has a title, with missing message or button text
     * treated as empty. Confirming sets refreshOnResume and opens the deeplink's screen with the
     * credits message and the batch name; cancelling does nothing.
     */
    fun showCreditsExhaustedPrompt(model: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        val creditsExhaustedPrompt = model.creditsExhaustedPrompt ?: return
        creditsExhaustedPrompt.title?.let {
            ConfirmDialog(
                    requireContext(), 0, R.drawable.ic_live_session_warning, it,
                    creditsExhaustedPrompt.message ?: "", creditsExhaustedPrompt.buttonText ?: "",
                    object : ConfirmDialog.ConfirmDialogListener {
                        override fun onConfirm(choice: Int) {
                            refreshOnResume = true
                            model.deeplink?.let { deeplink ->
                                startActivity(DeeplinkHandler.screenIntent(requireContext(), deeplink)
                                        ?.putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage)
                                        ?.putExtra("PARAM_BATCH_NAME", batch?.name))
                            }
                        }

                        override fun onCancel(choice: Int) {
                        }
                    }, false, "", true
            ).show()
        }
    }

    /**
     * The two Agora screens are started directly so the batch name can travel with the intent; any
     * other screen goes through DeeplinkHandler.openDeeplink.
     */
    fun openDeeplink(deeplink: DeeplinkModel) {
        refreshOnResume = true
        if (deeplink.screen == "AGORA_NEW" || deeplink.screen == "AGORA_LIVE") {
            startActivity(DeeplinkHandler.screenIntent(requireContext(), deeplink)?.putExtra("PARAM_BATCH_NAME", batch?.name))
        } else {
            DeeplinkHandler.openDeeplink(requireContext(), deeplink, null)
        }
    }

    /**
     * A start alone gives just its formatted time, and both give "start - end"; an end alone gives
     * " - end", with a leading separator.
     */
    fun formatEpochRange(startEpoch: Long?, endEpoch: Long?, pattern: String): String {
        return buildString {
            startEpoch?.let {
                append(DateUtils.formatDate(it, pattern))
            }
            if (endEpoch != null) {
                append(" - ")
                append(DateUtils.formatDate(endEpoch, pattern))
            }
        }
    }

    /**
     * isAdd picks one of two type codes for param_cowner_type, and only the non-add case also
     * carries the co-owner. The result returns with code 435 and refetches the tutor batch.
     */
    fun openCoownerDetails(coowner: BatchOwner?, isAdd: Boolean) {
        val intent = Intent(context, CownerDetailsActivity::class.java)
        intent.putExtra("param_batch_details", batch)
        if (isAdd) intent.putExtra("param_cowner_type", 78)
        else {
            intent.putExtra("param_cowner_type", 79)
            intent.putExtra("param_cowner_details", coowner)
        }
        startActivityForResult(intent, 435)
    }

    /**
     * Each end is formatted as date plus time through comma_separated_full_date_time; only an end
     * gives a result starting with " - ", and both null give an empty string.
     */
    fun formatDateTimeRange(startMillis: Long?, endMillis: Long?): String {
        val sb = StringBuilder()
        startMillis?.let { startTime ->
            sb.append(String.format(getString(R.string.comma_separated_full_date_time), DateUtils.formatDate(startTime, DateUtils.DATE_FORMAT), DateUtils.formatDate(startTime, DateUtils.TIME_FORMAT)))
        }
        endMillis?.let { endTime ->
            sb.append(" - ").append(String.format(getString(R.string.comma_separated_full_date_time), DateUtils.formatDate(endTime, DateUtils.DATE_FORMAT), DateUtils.formatDate(endTime, DateUtils.TIME_FORMAT)))
        }
        return sb.toString()
    }

    /**
     * The caller passes text2 as dateFormat, and it is appended after a space. text1 is followed
     * directly by the formatted date-time with no separator, so any spacing must already be in
     * text1.
     */
    fun formatScheduleText(text1: String?, scheduledTimeMillis: Long?, dateFormat: String?): String {
        val sb = StringBuilder()
        text1?.let { sb.append(it) }
        scheduledTimeMillis?.let { timeMillis ->
            val formattedTime: String = String.format(getString(R.string.comma_separated_full_date_time), DateUtils.formatDate(timeMillis, DateUtils.DATE_FORMAT), DateUtils.formatDate(timeMillis, DateUtils.TIME_FORMAT))
            sb.append(formattedTime)
        }
        dateFormat?.let { sb.append(" ").append(dateFormat) }
        return sb.toString()
    }

    /**
     * Shared payload for the tap analytics: the batch id and name when a batch exists, plus
     * tutor_id only for tutors.
     */
    fun buildAnalyticsMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            batch?.let {
                put("batch_id", it.batchId)
                put("batch_name", it.name)
            }
            if (viewModel.isTutor()) put("tutor_id", viewModel.getSessionUser().id)
        }
    }

    /**
     * True for the batch owner, or for a co-owner whose settings grant attendance; a null ownerId
     * or null settings count as false.
     */
    fun canMarkAttendance(): Boolean {
        return (batch?.ownerId?.let { viewModel.isOwner(it) } ?: false) || isTrue(coownerSettings?.attendancePermission)
    }

    /**
     * Same pattern with the student-management flag; it gates add-students, and the no-students
     * dialogs on go-live taps.
     */
    fun canManageStudents(): Boolean {
        return (batch?.ownerId?.let { viewModel.isOwner(it) } ?: false) || isTrue(coownerSettings?.studentManagementPermission)
    }

    /**
     * Replaces the batch used by every later refetch and header bind; updateBatchDetails calls it
     * with each fetched batch.
     */
    fun setBatch(batch: BatchList?) {
        this.batch = batch
    }

    /**
     * Lets the host update co-owner permissions after creation; later permission checks use the
     * new flags, but nothing is re-rendered.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    /**
     * A null summary hides the title and card. With a summary but no card, the title and card are
     * shown while their inner views keep previous content. Fallback drawables and colours are used
     * when the server omits icons or colours.
     */
    fun bindScoreboard(summary: ScoreBoardSummary?) {
        if (summary != null) {
            binding.tvScoreboardTitle.visibility = VISIBLE
            binding.scoreboard.cvScoreboard.visibility = VISIBLE
            binding.tvScoreboardTitle.text = summary.title
            summary.scoreboardCard?.let { scoreboardCard ->
                ImageUtils.loadImage(binding.scoreboard.ivInfoIcon, scoreboardCard.info?.icon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank))
                binding.scoreboard.tvInfoSubHeading.text = scoreboardCard.info?.subHeading
                binding.scoreboard.tvInfoHeading.text = scoreboardCard.info?.heading
                ImageUtils.loadImage(binding.scoreboard.ivInfo2Icon, scoreboardCard.info2?.icon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut))
                binding.scoreboard.tvInfo2Text.text = scoreboardCard.info2?.subHeading
                binding.scoreboard.tvInfo2Text.text = scoreboardCard.info2?.heading
                ImageUtils.loadImage(binding.scoreboard.ivBackground, scoreboardCard.backgroundUrl)
                binding.scoreboard.tvCta.text = scoreboardCard.cta?.text
                ImageUtils.setTextColorOrDefault(binding.scoreboard.tvCta, scoreboardCard.cta?.textColor, "#009AE0")
                binding.scoreboard.tvCta.setOnClickListener { onScoreboardCtaClick(scoreboardCard, it) }
                if (scoreboardCard.footer != null) {
                    binding.scoreboard.llFooter.visibility = VISIBLE
                    ImageUtils.loadImage(binding.scoreboard.ivFooterLeft, scoreboardCard.footer?.leftIcon,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_win_points))
                    ImageUtils.loadImage(binding.scoreboard.ivFooterRight, scoreboardCard.footer?.rightIcon,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black))
                    binding.scoreboard.tvFooterText.text = scoreboardCard.footer?.text
                    ImageUtils.setTextColorOrDefault(binding.scoreboard.tvFooterText, scoreboardCard.footer?.textColor, "#000000")
                    binding.scoreboard.llFooter.setOnClickListener { onScoreboardFooterClick(scoreboardCard, it) }
                } else binding.scoreboard.llFooter.visibility = GONE
            }
        } else {
            binding.tvScoreboardTitle.visibility = GONE
            binding.scoreboard.cvScoreboard.visibility = GONE
        }
    }

    /**
     * The tap is logged with the overview screen name even when the cta has no deeplink and
     * nothing opens.
     */
    private fun onScoreboardCtaClick(card: ScoreBoardCard, view: View) {
        trackEvent("Scoreboard click", batch, true)
        card.cta?.deeplink?.let {
            DeeplinkHandler.openDeeplink(requireContext(), it, null)
        }
    }

    /**
     * Logs the view-all event, then opens the footer deeplink only when one exists.
     */
    private fun onScoreboardFooterClick(card: ScoreBoardCard, view: View) {
        trackEvent("View all challenges click", batch, true)
        if (card.footer?.deeplink != null) {
            DeeplinkHandler.openDeeplink(requireContext(), card.footer?.deeplink!!, null)
        }
    }

}
