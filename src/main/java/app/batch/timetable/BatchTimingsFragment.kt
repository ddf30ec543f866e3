/*
 * Shows the class timings of one batch for one weekday tab and lets editors add, edit or remove
 * classes. newInstance packs the batch details into the arguments bundle, and onAttach copies them
 * into the public fields, which later feed analytics, intents and permission checks. initViews
 * injects and attaches the presenter first, and every load goes through onRationaleNeeded. The
 * BatchTimingView callbacks then switch between the empty state and the list. Row actions come
 * back from the bottom sheet as an index string into presenter.getTimings(). Both a successful
 * edit result and a deleted class trigger a reload.
 */
package app.batch.timetable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import co.classplus.app.R
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.tutor.createclass.CreateClassActivity
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity

import app.attestation.AppConstants
import app.attestation.ImageUtils
import app.attestation.Logger2
import app.batch.details.overview.TimingAdapter
import app.data.repository.analytics.AnalyticsLogger
import app.data.repository.analytics.AnalyticsTracker
import app.ui.common.bottomsheet.BottomSheetDialog
import app.ui.common.bottomsheet.BottomSheetListener
import app.ui.common.dialog.ConfirmDialog
import app.ui.login.PermissionFragment

import kotlinx.android.synthetic.main.fragment_batch_timings.*

import javax.inject.Inject

/**
 * Acts as the presenter's view, as the bottom sheet's listener and, through
 * adapter.setListener(this), as the timing adapter's listener.
 */
class BatchTimingsFragment : PermissionFragment(), BatchTimingView, BottomSheetListener {

    /**
     * Set in onAttach from the host context and used only to hand the create-class intent to the
     * host.
     */
    private var listener: TimingsListener? = null

    /**
     * Set during initPresenter, so reading it before initViews throws Kotlin's uninitialized
     * lateinit exception.
     */
    @Inject
    lateinit var presenter: TimingsPresenter<BatchTimingView>


    /**
     * These -1 defaults remain only when the fragment has no arguments; with a bundle that lacks a
     * key, getInt yields 0 instead.
     */
    var tabId: Int = -1
    var batchId: Int = -1
    var courseId: Int = -1
    var batchOwnerId: Int = -1
    var batchOwnerUid: Int = -1
    var batchOwnerName: String = ""
    var batchCode: String = ""
    var batchName: String = ""
    /**
     * Controls the add button, the FAB, the edit affordance in the adapter and one half of the
     * permission gate.
     */
    var canEdit: Boolean = false


    /**
     * Built in initViews with childFragmentManager; before that, the null-checked calls on it do
     * nothing.
     */
    private var bottomSheet: BottomSheetDialog? = null

    companion object {
        /**
         * Each key written here must match the key read in onAttach, otherwise that field silently
         * falls back to 0, "" or false.
         */
        fun newInstance(
            tabId: Int,
            batchId: Int,
            courseId: Int,
            batchCode: String,
            batchName: String,
            batchOwnerId: Int,
            canEdit: Boolean,
            batchOwnerName: String,
            batchOwnerUid: Int
        ): BatchTimingsFragment {
            val args = Bundle()
            args.putInt("EXTRA_TAB_ID", tabId)
            args.putInt("EXTRA_BATCH_ID", batchId)
            args.putInt("EXTRA_COURSE_ID", courseId)
            args.putString("EXTRA_BATCH_CODE", batchCode)
            args.putString("EXTRA_BATCH_NAME", batchName)
            args.putInt("EXTRA_BATCH_OWNER_ID", batchOwnerId)
            args.putInt("EXTRA_BATCH_OWNER_UID", batchOwnerUid)
            args.putString("EXTRA_BATCH_OWNER_NAME", batchOwnerName)
            args.putBoolean("EXTRA_CAN_EDIT", canEdit)
            val fragment = BatchTimingsFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Reads the arguments here so every field is filled before onCreateView and initViews run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TimingsListener) {
            listener = context
        } else {
            // The host must implement TimingsListener; any other host makes attaching fail
            // immediately.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        arguments?.let {
            tabId = it.getInt("EXTRA_TAB_ID")
            batchId = it.getInt("EXTRA_BATCH_ID")
            courseId = it.getInt("EXTRA_COURSE_ID")
            batchOwnerId = it.getInt("EXTRA_BATCH_OWNER_ID")
            batchOwnerUid = it.getInt("EXTRA_BATCH_OWNER_UID")
            // The two-argument getString returns "" when the key is missing, so these string
            // fields never become null.
            batchOwnerName = it.getString("EXTRA_BATCH_OWNER_NAME", "")
            batchCode = it.getString("EXTRA_BATCH_CODE", "")
            batchName = it.getString("EXTRA_BATCH_NAME", "")
            canEdit = it.getBoolean("EXTRA_CAN_EDIT", false)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_batch_timings, container, false)
    }

    /**
     * Order matters: injection and attachView come first, because the lines after them and the
     * initial load all use the presenter.
     */
    override fun initViews(view: View) {
        initPresenter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        bottomSheet = BottomSheetDialog(childFragmentManager, this)
        // onRationaleNeeded sets isTouchDisabled, so this initial load is skipped whenever touch
        // is already disabled.
        if (permissionPending && !isTouchDisabled) {
            onRationaleNeeded()
        }


        swipe_refresh_layout.setOnRefreshListener { onSwipeRefresh() }
        fab_add_batch_time.setOnClickListener { onFabClick(it) }
        empty_button.setOnClickListener { onEmptyButtonClick(it) }

        // Hides the add controls up front; showEmptyTimings and showTimingList apply the same
        // canEdit rule again when they redraw.
        if (!canEdit) {
            empty_button.visibility = View.GONE
            fab_add_batch_time.hide()
        }
    }

    private fun initPresenter() {
        getActivityComponent()!!.inject(this)
        presenter.attachView(this)
    }

    /**
     * Pull-to-refresh reuses the normal load path instead of a separate refresh call.
     */
    private fun onSwipeRefresh() {
        onRationaleNeeded()
    }

    private fun onFabClick(view: View) {
        trackEvent("batch_timetable_add_class_click")
        openCreateClass()
    }

    /**
     * tutor_id is added only for tutors and batch_id only when it is not -1; any exception is
     * logged and swallowed, so a tracking failure cannot stop the click from opening the create
     * screen.
     */
    private fun trackEvent(eventName: String) {
        try {
            val properties = hashMapOf<String, Any?>()
            if (presenter.isTutor()) properties["tutor_id"] =
                presenter.getLoggedInUser().id
            if (batchId != -1) properties["batch_id"] = batchId
            properties["batch_name"] = batchName
            properties["screen_name"] = "batch_classes_screen"
            AnalyticsTracker.track(eventName, properties, requireContext())
        } catch (e: java.lang.Exception) {
            Logger2.logError(e)
        }
    }

    /**
     * Sends getEventParams, whose keys differ from those used by trackEvent.
     */
    private fun onEmptyButtonClick(view: View) {
        AnalyticsLogger.logEvent("Timetable_add new class click", getEventParams(), requireContext())
        openCreateClass()
    }


    /**
     * Passes tabId as the day index together with the batch, then disables touch.
     */
    override fun onRationaleNeeded() {
        presenter.loadTimings(tabId, batchId)
        isTouchDisabled = true
    }

    /**
     * Controls only the swipe spinner; hideProgressDialog below reaches the base class's
     * dismissProgress for the blocking dialog.
     */
    override fun dismissProgress() {
        swipe_refresh_layout.isRefreshing = false
    }

    override fun hideProgressDialog() {
        super.dismissProgress()
    }

    /**
     * Sets the flag only when it is not already refreshing, so the spinner a swipe started is left
     * alone.
     */
    override fun showProgress() {
        if (!swipe_refresh_layout.isRefreshing)
            swipe_refresh_layout.isRefreshing = true
    }

    /**
     * The FAB is hidden here even for editors, because empty_button becomes the add entry point in
     * the empty state.
     */
    override fun showEmptyTimings() {
        empty_view.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        // Forces the placeholder icon to a fixed 112 by 112 dp square.
        courses_empty_imageView.layoutParams =
            LinearLayout.LayoutParams(ImageUtils.dpToPx(112f), ImageUtils.dpToPx(112f))
        courses_empty_imageView.setImageResource(R.drawable.ic_calendar_outline)
        courses_empty_title_text.text = getString(R.string.no_classes)

        // The subtitle prompting the user to add a class appears only for tutors who can also
        // edit.
        if (presenter.isTutor() && canEdit) {
            courses__empty_subtitle_text.text = getString(R.string.click_add_to_create_class)
            courses__empty_subtitle_text.visibility = View.VISIBLE
        } else {
            courses__empty_subtitle_text.visibility = View.GONE
        }

        empty_button.text = getString(R.string.add_classes)
        fab_add_batch_time.hide()
        if (canEdit) empty_button.visibility = View.VISIBLE
        else empty_button.visibility = View.GONE
    }

    /**
     * Builds a new adapter on each call from the presenter's current list; edit actions are
     * enabled only when the user is a tutor and canEdit is true.
     */
    override fun showTimingList() {
        empty_view.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        empty_button.visibility = View.GONE
        if (canEdit) fab_add_batch_time.show() else fab_add_batch_time.hide()
        val adapter = TimingAdapter(
            requireContext(),
            presenter.getTimings(),
            1,
            presenter.isTutor() && canEdit
        )
        adapter.setListener(this)
        recyclerView.adapter = adapter
    }

    /**
     * The ids 1 and 2 are what onBottomSheetOptionSelected dispatches on, and selectedDay travels
     * through the sheet as a string and returns as the index.
     */
    override fun showSelectedDay(selectedDay: Int) {
        val list = ArrayList<MyBottomSheetDTO>()
        list.add(MyBottomSheetDTO(getString(R.string.edit_class), R.drawable.ic_edit_pencil_grey, 1))
        list.add(MyBottomSheetDTO(getString(R.string.remove_class), R.drawable.ic_chat_delete_new, 2))
        bottomSheet?.showOptions(list, "$selectedDay")
    }

    /**
     * Shows the base class's blocking progress dialog rather than the swipe spinner.
     */
    override fun showProgressDialog() {
        super.showProgress()
    }

    override fun onBottomSheetOptionSelected(item: MyBottomSheetDTO, index: String?) {
        // A null index becomes -1.
        val selectedIndex: Int = index?.toInt() ?: -1
        // Proceeds when either canEdit is true or the presenter grants permission for
        // batchOwnerId; only when both fail does it toast and stop.
        if (!canEdit && !presenter.hasPermission(batchOwnerId)) {
            Toast.makeText(getContext(), R.string.no_permission, Toast.LENGTH_LONG).show()
            return
        }
        when (item.id) {
            1 -> {
                AnalyticsLogger.logEvent("Timetable_edit class click", getEventParams(), requireContext())
                val intent = Intent(context, UpdateClassActivity::class.java)
                intent.apply {
                    putExtra("PARAM_BATCH_CODE", batchCode)
                    putExtra("PARAM_COURSE_ID", courseId)
                    putExtra("PARAM_BATCH_ID", batchId)
                    putExtra("PARAM_BATCH_OWNER_ID", batchOwnerId)
                    putExtra("PARAM_BATCH_OWNER_UID", batchOwnerUid)
                    putExtra("PARAM_BATCH_OWNER_NAME", batchOwnerName)
                    // Picks the timing at the returned index, so the presenter's list must still
                    // match the one the adapter showed.
                    putExtra("PARAM_TIMING", presenter.getTimings()[selectedIndex])
                }
                // The same request code is matched in onActivityResult to reload after a
                // successful edit.
                startActivityForResult(intent, 9435)
            }
            2 -> {
                AnalyticsLogger.logEvent("Timetable_remove class click", getEventParams(), requireContext())
                // Closes the sheet before the confirm dialog opens.
                bottomSheet?.dismiss()
                ConfirmDialog(requireContext(), 1, R.drawable.ic_delete_dialog, getString(R.string.remove_confirmation), getString(R.string.are_you_sure_to_delete_class), getString(R.string.yes_remove), object : ConfirmDialog.ConfirmDialogListener {
                    override fun onPositiveClick(position: Int) {
                        // The index is resolved against the presenter's list at the moment Yes is
                        // clicked, not when the sheet was opened.
                        presenter.deleteTiming(presenter.getTimings()[selectedIndex].id)
                    }

                    override fun onNegativeClick(position: Int) {
                    }

                }).show()
            }
        }
    }



    /**
     * A removed class triggers a full reload through the normal load path.
     */
    override fun onClassDeleted() {
        onRationaleNeeded()
    }

    /**
     * Applies the same permission gate as the bottom sheet, but reports through
     * onPermissionCountChanged instead of a toast.
     */
    private fun openCreateClass() {
        if (!canEdit && !presenter.hasPermission(batchOwnerId)) {
            onPermissionCountChanged(R.string.no_permission)
            return
        }

        // Without a usable course id (-1 or the YesNo.NO value), a toast asks the user to add a
        // course instead of opening the screen.
        if (courseId != -1 && courseId != AppConstants.YesNo.NO.value) {

            val intent = Intent(requireContext(), CreateClassActivity::class.java)
            intent.apply {
                putExtra("PARAM_BATCH_CODE", batchCode)
                putExtra("PARAM_BATCH_NAME", batchName)
                putExtra("PARAM_COURSE_ID", courseId)
                putExtra("PARAM_BATCH_ID", batchId)
                putExtra("PARAM_BATCH_OWNER_ID", batchOwnerId)
                putExtra("PARAM_BATCH_OWNER_NAME", batchOwnerName)
                putExtra("PARAM_BATCH_OWNER_UID", batchOwnerUid)
                // The tab index maps to a weekday, starting with Sunday
                when (tabId) {
                    0 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.SUNDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.sunday))
                    }
                    1 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.MONDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.monday))
                    }
                    2 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.TUESDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.tuesday))
                    }
                    3 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.WEDNESDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.wednesday))
                    }
                    4 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.THURSDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.thursday))
                    }
                    5 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.FRIDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.friday))
                    }
                    6 -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.SATURDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.saturday))
                    }
                    else -> {
                        putExtra("PARAM_DAY_SELECTED", AppConstants.Day.MONDAY.dayNumber)
                        putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.monday))
                    }
                }
            }
            // The host starts the activity, so no result returns to this fragment;
            // onActivityResult reacts only to the edit request code.
            listener?.launchIntent(intent)
        } else {
            showToast(getString(R.string.please_add_course_subject))
        }

    }

    /**
     * With batchId 12 the map holds BatchId=12 and BatchCode; with batchId -1 it holds only
     * CourseId. For tutors it also adds tutorId from the data manager.
     */
    fun getEventParams(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            if (batchId != -1) {
                put("BatchId", batchId)
                put("BatchCode", batchCode)
            } else {
                put("CourseId", courseId)
            }

            if (presenter.isTutor()) {
                put("tutorId", presenter.getDataManager().getUserId())
            }
        }
    }


    /**
     * Only a successful edit reloads the list; a cancelled edit leaves the current list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload after a class was edited successfully
        if (requestCode == 9435 && resultCode == Activity.RESULT_OK) {
            onRationaleNeeded()
        }
    }

    /**
     * Pairs with attachView in initPresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * onAttach enforces this contract on the host context.
     */
    interface TimingsListener {
        fun launchIntent(intent: Intent)
    }
}
