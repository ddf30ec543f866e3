/*
 * Shows a student's test performance list for one profile sub-tab and lets the user narrow it with
 * a bottom-sheet filter of batches, courses, a date range and test types. setupViews requests
 * unfiltered data through the presenter, records in filterFlags which filter kinds the sub-tab
 * offers, builds the sheet, and asks the presenter for batch and course lists; those lists come
 * back through the PerformanceView callbacks and fill the sheet's sections. Edits in the sheet
 * stay in draft fields and adapter selections until Apply copies them into the applied sets and
 * requests filtered data, and closing the sheet puts its views back to the applied state.
 * filtersPending marks a result loaded without filters, so that the badge and the sheet are reset
 * to match it. The applied date choice lives in the companion's checkedTimeRadio, which every
 * instance shares.
 */
package app.ui.student.performance.filter

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabFilter
import co.classplus.app.data.model.studentprofile.SubTabs
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.stan.infty.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.platform.core.data.analytics.AnalyticsHelper
import app.platform.core.ui.screens.profile.base.BaseProfileFragment
import app.ui.common.utils.ViewUtils
import app.platform.core.ui.screens.shared.dialogs.DatePickerDialogFragment
import app.attestation.AppConstants
import app.attestation.DateUtils
import app.attestation.Logger2
import app.attestation.StringUtils
import kotlinx.android.synthetic.main.fragment_student_performance_child.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

class StudentPerformanceFragment :
    BaseProfileFragment(),
    PerformanceView {

    /**
     * Injected in onCreateView through injectDependencies, which also attaches this fragment as
     * the presenter's view, so nothing may call it before then.
     */
    @Inject
    lateinit var presenter: PerformancePresenter<PerformanceView>
    /**
     * Filter kinds the sub-tab offers, keyed Date, Test, Batches and Course. Only the presence of
     * a key is read; the stored value 1 is never checked. It is null until setupViews creates it.
     */
    private var filterFlags: HashMap<String, Int>? = null
    /**
     * Root of the inflated sheet layout. Every sheet view below is looked up from it, so
     * initFilterSheet has to run before any setup method that uses those views.
     */
    private var filterView: View? = null
    private var ivClose: ImageView? = null
    private var tvBatchesCount: TextView? = null
    private var tvCoursesCount: TextView? = null
    private var tvClearAll: Button? = null
    private var tvHeading: TextView? = null
    private var btnApply: Button? = null
    private var llDate: LinearLayout? = null
    private var llTesttype: LinearLayout? = null
    /**
     * Holds the batch rows ticked in the sheet. They count as applied only once Apply copies the
     * selected ids into selectedBatchesList.
     */
    private var batchesAdapter: SelectableListAdapter? = null
    private var coursesAdapter: SelectableListAdapter? = null
    private var rvBatches: RecyclerView? = null
    private var rvCourses: RecyclerView? = null
    /**
     * Shared by the batch and course sections, so select-all in one section changes the label the
     * other section shows when the sheet opens.
     */
    private var allSelected = false
    private var tvCoursesViewMoreLess: TextView? = null
    private var tvBatchesViewMoreLess: TextView? = null
    /**
     * Holds the range start for both preset and custom ranges. The end-date picker opens on it and
     * uses it as its minimum date.
     */
    private var startCalendar: Calendar? = null
    private var rgTimeGroup: RadioGroup? = null
    private var endCalendar: Calendar? = null
    /**
     * startDate and endDate are the strings sent with a filtered request, formatted with
     * dateFormat. A preset range sets only startDate and leaves endDate null.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var dateFormat: SimpleDateFormat? = null
    private var chkOffline: CheckBox? = null
    private var chkOnline: CheckBox? = null
    private var chkPracticeTest: CheckBox? = null
    private var chkSubjectiveTest: CheckBox? = null
    /**
     * Created anew by each initFilterSheet call. Because it is lateinit, showing or dismissing it
     * needs setupViews to have run first.
     */
    private lateinit var filterBottomSheet: BottomSheetDialog
    /**
     * True from a request for unfiltered data until fetchPerformance sends a filtered one. While
     * it is true, showPerformance leaves the badge alone and opening the sheet clears its views.
     */
    private var filtersPending = false
    private var performanceAdapter: PerformanceAdapter? = null
    /**
     * Set by Clear all and reset each time the sheet is shown. On Apply it makes clearFilters wipe
     * the applied state before the new selection is read.
     */
    private var filterFlagsChange = false
    /**
     * Tab-type arguments passed to the presenter's course and batch fetches.
     */
    private val courseTabType = 3
    private val batchTabType = 2
    private val batchesList = HashSet<Int>()
    private val coursesList = HashSet<Int>()
    /**
     * Applied test types sent with each filtered request. Apply replaces them from
     * draftTestTypeList, and restoreCheckboxes reads them to roll the checkboxes back.
     */
    private val testTypeList = HashSet<Int>()
    /**
     * Applied batch and course ids sent with each filtered request. The adapters are reloaded from
     * these sets when the sheet is shown.
     */
    private val selectedBatchesList = HashSet<Int>()
    private val selectedBatchesCourses = HashSet<Int>()
    private var appliedToServer = true
    /**
     * Test types ticked in the sheet but not yet applied. Both the click listeners and the
     * checked-change listeners add to and remove from it; because it is a set, adding the same
     * type twice has no effect.
     */
    private var draftTestTypeList = HashSet<Int>()

    /**
     * Sets filterFlags by a substring match on each filter key, so any key containing dateRange
     * enables the date section. One key can set several flags, and flags are only ever added. An
     * empty list clears the badge and sets no flags. Every key must be non-null to pass the !!
     * assertion.
     */
    private fun applyFilterTypes(filterList: ArrayList<SubTabFilter>) {
        if (filterList.isEmpty()) {
            notifyFilterActive(false)
            return // early exit
        }

        for (f in filterList) {
            if (f.key?.contains("dateRange")!!) {
                filterFlags?.put("Date", 1)
            }
            if (f.key?.contains("testType")!!) {
                filterFlags?.put("Test", 1)
            }
            if (f.key?.contains("batchIdColl")!!) {
                filterFlags?.put("Batches", 1)
            }
            if (f.key?.contains("courses")!!) {
                filterFlags?.put("Course", 1)
            }
        }
    }

    /**
     * The order matters here: the map, adapters, calendars and date format are created before the
     * flags are read and before setupFilterVisibility builds the sheet that uses them.
     */
    override fun setupViews(view: View) {
        // Pull-to-refresh clears the sheet's visible selections and the badge, then reloads
        // unfiltered data. The applied sets and checkedTimeRadio stay as they are until the next
        // Apply.
        swipe_refresh_layout.setOnRefreshListener {
            filtersPending = true
            resetFilterViews()
            notifyFilterActive(false)
            requestPerformanceData()
        }
        filterFlags = HashMap()
        coursesAdapter = SelectableListAdapter()
        batchesAdapter = SelectableListAdapter()
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
        requestPerformanceData()
        // A sub-tab with a null filter list gets no flags and only has the badge cleared. The
        // sheet is still built, just without any optional section.
        getSubTab()?.filters?.let { applyFilterTypes(it) }
        if (getSubTab()?.filters == null) {
            notifyFilterActive(false)
        }
        setupFilterVisibility()
    }

    /**
     * Fetches without filters. Setting filtersPending tells showPerformance and the sheet's show
     * handlers that the result does not reflect the applied filters.
     */
    private fun requestPerformanceData() {
        filtersPending = true
        presenter.fetchPerformanceData(getMetaData()?.userId, getTab()?.tabCategory, getSubTab()?.id)
    }

    /**
     * initFilterSheet comes first because each branch either touches the sheet's views or, for
     * courses and batches, fills them later when the presenter's results arrive in showCourses and
     * onBatchesFetched.
     */
    private fun setupFilterVisibility() {
        initFilterSheet()
        if (filterFlags?.containsKey("Course")!!) {
            loadCourses()
        }
        if (filterFlags?.containsKey("Date")!!) {
            setupDateFilter()
        }
        if (filterFlags?.containsKey("Batches")!!) {
            loadBatches()
        }
        if (filterFlags?.containsKey("Test")!!) {
            setupTestTypeFilter()
        }
    }

    /**
     * The !! throws if the metadata or its user id is null, so both must be present before the
     * flags call this.
     */
    private fun loadCourses() {
        presenter.fetchCourses(getMetaData()?.userId!!, courseTabType)
    }

    private fun loadBatches() {
        presenter.fetchBatches(getMetaData()?.userId!!, batchTabType)
    }

    /**
     * Adds click listeners alongside the checked-change listeners set in setupTestTypeListeners.
     * Both kinds write the same draft set, and adding to a set again changes nothing.
     */
    private fun setupTestTypeFilter() {
        llTesttype?.visibility = View.VISIBLE
        chkOffline?.setOnClickListener { view -> onOfflineTestClicked(view) }
        chkOnline?.setOnClickListener { view -> onOnlineTestClicked(view) }
        chkPracticeTest?.setOnClickListener { view -> onPracticeTestClicked(view) }
        chkSubjectiveTest?.let { checkBox ->
            checkBox.setOnClickListener { view -> onSubjectiveTestClicked(checkBox, view) }
        }
    }

    /**
     * Runs after the click has already flipped the box, so isChecked here is the new state that
     * gets mirrored into the draft.
     */
    private fun onPracticeTestClicked(view: View) {
        val checked = chkPracticeTest!!.isChecked
        if (checked) {
            draftTestTypeList.add(AppConstants.TestType.Practice.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Practice.value)
        }
    }

    private fun onOnlineTestClicked(view: View) {
        val checked = chkOnline!!.isChecked
        if (checked) {
            draftTestTypeList.add(AppConstants.TestType.Online.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Online.value)
        }
    }

    private fun onOfflineTestClicked(view: View) {
        val checked = chkOffline!!.isChecked
        if (checked) {
            draftTestTypeList.add(AppConstants.TestType.Offline.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Offline.value)
        }
    }

    /**
     * Works like the other click handlers but reads the box passed in by its listener instead of
     * the field.
     */
    private fun onSubjectiveTestClicked(checkBox: CheckBox, view: View) {
        if (checkBox.isChecked) {
            draftTestTypeList.add(AppConstants.TestType.Subjective.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Subjective.value)
        }
    }

    /**
     * Shows the date section, labels its radio buttons and restores the applied choice from
     * checkedTimeRadio. The radio listener is set before check is called, so restoring a preset
     * also recomputes startDate.
     */
    @SuppressLint("SetTextI18n")
    private fun setupDateFilter() {
        llDate?.visibility = View.VISIBLE
        rgTimeGroup?.setOnCheckedChangeListener { group, id -> onTimeRangeChanged(group, id) }

        val one = filterView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val two = filterView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val three = filterView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val month1 = filterView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val month3 = filterView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        tvHeading?.text = getString(R.string.filter)
        one?.text = getString(R.string.last_7_days)
        two?.text = getString(R.string.last_14_days)
        month1?.text = getString(R.string.last_1_month)
        month3?.text = getString(R.string.last_3_months)
        three?.text = getString(R.string.custom_date)

        three?.setOnClickListener { view -> onCustomDateClicked(view) }

        // Guarded so that a stored id the group rejects is logged and does not stop the setup.
        try {
            rgTimeGroup?.check(checkedTimeRadio)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * Maps a preset to a day offset for setRange; for example radio_btn_one gives -7, so startDate
     * becomes the date seven days before now. radio_btn_zero drops both dates. Any other id,
     * including the custom button's id and the -1 that clearCheck sends, leaves the dates
     * unchanged.
     */
    private fun onTimeRangeChanged(group: RadioGroup, id: Int) {
        when (id) {
            R.id.radio_btn_1_month -> setRange(-30)
            R.id.radio_btn_3_months -> setRange(-90)
            R.id.radio_btn_one -> setRange(-7)
            R.id.radio_btn_two -> setRange(-14)
            R.id.radio_btn_zero -> {
                startDate = null; endDate = null
            }
        }
    }

    /**
     * Opens the start-date picker with the custom button's id, which onEndDateSet later stores as
     * the applied radio. Dismissing the sheet triggers the rollback, which drops the draft test
     * types. The custom range is therefore sent together with the batch, course and test-type sets
     * that were already applied.
     */
    private fun onCustomDateClicked(view: View) {
        batchesAdapter?.getSelectedIds()?.let { batchesList.addAll(it) }
        showStartDatePicker(view.id)
        filterBottomSheet.dismiss()
    }

    /**
     * Only resets the sheet's views and raises filterFlagsChange; the applied sets change on
     * Apply, and closing the sheet leaves them untouched. The analytics action depends on whether
     * the sub-tab is named Batch test.
     */
    private fun onClearFilterClicked(view: View) {
        if (getSubTab()?.name.equals("Batch test")) {
            trackFilterEvent("ProfilePerformanceBatchFilterClear")
        } else {
            trackFilterEvent("ProfilePerformanceCourseFilterClear")
        }
        filterFlagsChange = true
        resetFilterViews()
    }

    /**
     * Commits the sheet. A prior Clear all first wipes the applied state; then the test types are
     * rebuilt from the checkboxes, and the radio and adapter selections are copied into the
     * applied fields. The copying must finish before dismiss, because the dismiss handler empties
     * draftTestTypeList.
     */
    private fun onApplyFilterClicked(view: View) {
        if (getSubTab()?.name.equals("Batch test")) {
            trackFilterEvent("ProfilePerformanceBatchFilterApply")
        } else {
            trackFilterEvent("ProfilePerformanceCourseFilterApply")
        }
        if (filterFlagsChange) {
            clearFilters()
        }
        // save test types
        updateTestTypeSelection()

        testTypeList.clear()
        for (type in draftTestTypeList) {
            testTypeList.add(type)
        }

        // checkedRadioButtonId is -1 when nothing is checked, so "no date" is stored as -1, and
        // hasActiveFilters does not count it as a filter. The !! requires rgTimeGroup to exist.
        checkedTimeRadio = rgTimeGroup?.checkedRadioButtonId!!
        selectedBatchesList.clear()
        batchesAdapter?.getSelectedIds()?.let { selectedBatchesList.addAll(it) }
        selectedBatchesCourses.clear()
        coursesAdapter?.getSelectedIds()?.let { selectedBatchesCourses.addAll(it) }
        // Updates the badge right away; applyAndFetch repeats this check and also clears the dates
        // when no filter is active.
        hasActiveFilters()
        applyAndFetch()
        filterBottomSheet.dismiss()
    }

    /**
     * Wipes the applied state that Clear all stands for. On Apply, selectedBatchesCourses is
     * refilled from the course adapter right after this runs.
     */
    private fun clearFilters() {
        coursesList.clear()
        selectedBatchesList.clear()
        testTypeList.clear()
        checkedTimeRadio = 0
        startDate = null; endDate = null
    }

    private fun onFilterCloseClicked(view: View) {
        filterBottomSheet.dismiss()
    }

    /**
     * Sets startCalendar to now plus days, so a negative value goes back; for example, -30 gives
     * today minus 30 days, which is formatted as startDate. endDate stays null, leaving the range
     * without an end date. endCalendar is reset to now but is not formatted.
     */
    private fun setRange(days: Int) {
        startCalendar?.timeInMillis = System.currentTimeMillis()
        startCalendar?.add(Calendar.DAY_OF_YEAR, days)
        endCalendar?.timeInMillis = System.currentTimeMillis()
        startDate = dateFormat?.format(startCalendar?.time)
        endDate = null
    }

    /**
     * Second step of a custom range. The picker opens on the chosen start date and allows only
     * days from the start up to now, so the end date cannot come before the start date.
     */
    private fun showEndDatePicker(radioButtonId: Int) {
        val date1 = DatePickerDialogFragment()
        date1.setTitle(getString(R.string.end_date))
        val sYear: Int = startCalendar!!.get(Calendar.YEAR)
        val sMonth: Int = startCalendar!!.get(Calendar.MONTH)
        val sDay: Int = startCalendar!!.get(Calendar.DAY_OF_MONTH)
        date1.setDate(sYear, sMonth, sDay)
        date1.setMinDate(startCalendar!!.timeInMillis)
        date1.setMaxDate(System.currentTimeMillis())
        date1.setDateSetListener { year, monthOfYear, dayOfMonth ->
            onEndDateSet(radioButtonId, year, monthOfYear, dayOfMonth)
        }
        date1.show(requireFragmentManager(), DatePickerDialogFragment.TAG)
    }

    /**
     * s is the radio id passed on from onCustomDateClicked; i, i1 and i2 are year, month and day,
     * written straight into the Calendar fields. Both dates are formatted again from the
     * calendars, and the range is applied at once without reopening the sheet.
     */
    private fun onEndDateSet(s: Int, i: Int, i1: Int, i2: Int) {
        endCalendar?.set(Calendar.YEAR, i)
        endCalendar?.set(Calendar.MONTH, i1)
        endCalendar?.set(Calendar.DAY_OF_MONTH, i2)
        startDate = dateFormat?.format(startCalendar?.time)
        endDate = dateFormat?.format(endCalendar?.time)
        checkedTimeRadio = s
        applyAndFetch()
    }

    /**
     * First step of a custom range. The picker opens on today, allows any date up to now, and
     * passes the radio id on to the end-date picker.
     */
    private fun showStartDatePicker(radioButtonId: Int) {
        val date = DatePickerDialogFragment()
        date.setTitle(getString(R.string.start_date))
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val monthOfYear = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        date.setDate(year, monthOfYear, dayOfMonth)
        date.setMinDate(0L)
        date.setMaxDate(System.currentTimeMillis())
        date.setDateSetListener { selectedYear, selectedMonth, selectedDay ->
            onStartDateSet(radioButtonId, selectedYear, selectedMonth, selectedDay)
        }
        date.show(requireFragmentManager(), DatePickerDialogFragment.TAG)
    }

    /**
     * Only year, month and day are set, so startCalendar keeps the time of day it had before. i is
     * the radio id and i1 to i3 are the picked date.
     */
    private fun onStartDateSet(i: Int, i1: Int, i2: Int, i3: Int) {
        startCalendar?.set(Calendar.YEAR, i1)
        startCalendar?.set(Calendar.MONTH, i2)
        startCalendar?.set(Calendar.DAY_OF_MONTH, i3)
        showEndDatePicker(i)
    }

    /**
     * Runs on every setupViews call, so each call starts from a new dialog and a new view tree and
     * caches that tree's views in the fields.
     */
    private fun initFilterSheet() {
        filterBottomSheet = BottomSheetDialog(requireContext())
        // The parent is null because the dialog, not a view group here, hosts the layout through
        // setContentView below.
        filterView = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)
        llDate = filterView?.findViewById(R.id.ll_date)
        rgTimeGroup = filterView?.findViewById(R.id.rg_time_group)
        ivClose = filterView?.findViewById(R.id.iv_close)
        tvBatchesViewMoreLess = filterView?.findViewById(R.id.tv_view_more_less)
        tvHeading = filterView?.findViewById(R.id.tv_heading)

        tvBatchesCount = filterView?.findViewById(R.id.tv_batches_count)
        tvCoursesCount = filterView?.findViewById(R.id.tv_Courses_count)
        btnApply = filterView?.findViewById(R.id.btn_apply_payment_filter)
        tvClearAll = filterView?.findViewById(R.id.tv_clear_all_button)
        llTesttype = filterView?.findViewById(R.id.testTypeHolder)
        chkOffline = filterView?.findViewById(R.id.chk_offlinetest)
        chkOnline = filterView?.findViewById(R.id.chk_onlinetest)
        chkPracticeTest = filterView?.findViewById(R.id.chk_practiceTest)
        chkSubjectiveTest = filterView?.findViewById(R.id.chk_subjectiveTest)
        setupTestTypeListeners()
        tvClearAll?.setOnClickListener { view -> onClearFilterClicked(view) }
        ivClose?.setOnClickListener { view -> onFilterCloseClicked(view) }
        btnApply?.setOnClickListener { view -> onApplyFilterClicked(view) }
        // Every dismissal, including the one after Apply, runs the rollback. Cancelling a dialog
        // also dismisses it, so the empty cancel listener leaves the rollback to this listener.
        filterBottomSheet.setOnDismissListener { dialogInterface -> onFilterSheetDismissed(dialogInterface) }
        filterBottomSheet.setOnCancelListener {
            onCancelNoop(
                it
            )
        }
        filterBottomSheet.setContentView(filterView!!)
    }

    /**
     * Checked-change listeners fire whenever a box's state actually changes, whether the user taps
     * it or code such as restoreCheckboxes and resetFilterViews sets it. This keeps
     * draftTestTypeList following the boxes.
     */
    private fun setupTestTypeListeners() {
        chkOnline?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onOnlineTestToggled(buttonView, isChecked)
        }
        chkOffline?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onOfflineTestToggled(buttonView, isChecked)
        }
        chkPracticeTest?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onPracticeTestToggled(buttonView, isChecked)
        }
        chkSubjectiveTest?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onSubjectiveTestToggled(buttonView, isChecked)
        }
    }

    private fun onOnlineTestToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            draftTestTypeList.add(AppConstants.TestType.Online.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Online.value)
        }
    }

    private fun onOfflineTestToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            draftTestTypeList.add(AppConstants.TestType.Offline.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Offline.value)
        }
    }

    private fun onPracticeTestToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            draftTestTypeList.add(AppConstants.TestType.Practice.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Practice.value)
        }
    }

    private fun onSubjectiveTestToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            draftTestTypeList.add(AppConstants.TestType.Subjective.value)
        } else {
            draftTestTypeList.remove(AppConstants.TestType.Subjective.value)
        }
    }

    /**
     * Clears the draft and then resets the boxes, so the listeners add back only the boxes whose
     * state flips. That is enough, because Apply rebuilds the draft from the boxes through
     * updateTestTypeSelection.
     */
    private fun onFilterSheetDismissed(dialogInterface: DialogInterface) {
        // Drop unapplied changes and show the applied state again
        try {
            rgTimeGroup?.check(checkedTimeRadio)
        } catch (error: Exception) {
            Logger2.logException(error)
        }
        draftTestTypeList.clear()
        restoreCheckboxes()
    }

    private fun onCancelNoop(unused: DialogInterface) {
    }

    /**
     * Toggles all batch rows. The adapter call is posted to the current thread's looper, so it
     * runs after this click returns, while the label and allSelected change at once. l is the
     * fragment itself, passed in as this.
     */
    private fun onBatchesSelectAllClicked(l: StudentPerformanceFragment, selectAll: TextView, unused: View) {
        if (allSelected) {
            Handler().post { l.batchesAdapter?.unselectAll() }
            selectAll.text = getString(R.string.select_all)
            allSelected = false
        } else {
            Handler().post { l.batchesAdapter?.selectAll() }
            selectAll.text = getString(R.string.unselect_all)
            allSelected = true
        }
    }

    /**
     * Course version of the batch select-all toggle; it changes the same allSelected flag.
     */
    private fun onCoursesSelectAllClicked(l: StudentPerformanceFragment, selectAll: TextView, unused: View) {
        if (allSelected) {
            Handler().post { l.coursesAdapter?.unselectAll() }
            selectAll.text = getString(R.string.select_all)
            allSelected = false
        } else {
            Handler().post { l.coursesAdapter?.selectAll() }
            selectAll.text = getString(R.string.unselect_all)
            allSelected = true
        }
    }

    /**
     * Runs each time the sheet opens, if the batch section registered the show listener. It drops
     * batch picks that were never applied by reloading selectedBatchesList into the adapter,
     * collapses the list and re-checks the applied radio. After an unfiltered load, filtersPending
     * makes it clear the views so the sheet matches the data shown.
     */
    private fun onBatchFilterShown(l: StudentPerformanceFragment, selectAll: TextView?, unused: DialogInterface) {
        l.filterFlagsChange = false
        l.batchesAdapter?.clearSelection()
        l.batchesAdapter?.setSelectedIds(l.selectedBatchesList)
        // Registers the same kind of listener as setupBatchesSection, this time reaching the
        // fields through l.
        batchesAdapter?.setSelectionListener(
            object : SelectableListAdapter.SelectionListener {
                override fun onAllSelectedChanged(all: Boolean) {
                    l.allSelected = all
                    if (all) {
                        selectAll?.text = l.getString(R.string.unselect_all)
                    } else {
                        selectAll?.text = l.getString(R.string.select_all)
                    }
                }

                override fun onSelectedCountChanged(count: Int) {
                    l.tvBatchesCount?.text = StringUtils.formatBatchCount(l.requireContext(), count)
                }
            },
        )
        if (allSelected) {
            selectAll?.text = l.getString(R.string.unselect_all)
        } else {
            selectAll?.text = l.getString(R.string.select_all)
        }
        // The !! relies on the adapter existing, which setupViews guarantees.
        if (l.batchesAdapter?.isExpanded()!!) {
            l.batchesAdapter?.toggleExpanded()
        }
        try {
            rgTimeGroup?.check(checkedTimeRadio)
        } catch (error: Exception) {
            Logger2.logException(error)
        }
        tvBatchesViewMoreLess?.text = getString(R.string.view_more)
        // The count shows the applied selection, matching the ids restored above.
        tvBatchesCount?.text = StringUtils.formatBatchCount(requireContext(), selectedBatchesList.size)
        if (l.filtersPending) {
            l.resetFilterViews()
        }
    }

    /**
     * Course version of the on-open handler, used when the course section registered the show
     * listener. It restores selectedBatchesCourses into the adapter but does not re-check the
     * radio.
     */
    private fun onCourseFilterShown(l: StudentPerformanceFragment, selectAll: TextView?, unused: DialogInterface) {
        l.filterFlagsChange = false
        l.coursesAdapter?.clearSelection()
        l.coursesAdapter?.setSelectedIds(l.selectedBatchesCourses)
        if (allSelected) {
            selectAll?.text = l.getString(R.string.unselect_all)
        } else {
            selectAll?.text = l.getString(R.string.select_all)
        }
        if (l.coursesAdapter?.isExpanded()!!) {
            l.coursesAdapter?.toggleExpanded()
        }
        tvCoursesViewMoreLess?.text = getString(R.string.view_more)
        tvCoursesCount?.text = StringUtils.formatCourseCount(requireContext(), selectedBatchesCourses.size)
        if (l.filtersPending) {
            l.resetFilterViews()
        }
    }

    /**
     * Makes the batch section visible and wires select-all, the selected-count label, the list and
     * the view more/less link.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun setupBatchesSection() {
        val llBatches = filterView?.findViewById<LinearLayout>(R.id.batches_layout)
        llBatches!!.visibility = View.VISIBLE
        val selectAll = filterView?.findViewById<TextView>(R.id.tv_select_all)
        val llBatchesFilter = filterView?.findViewById<LinearLayout>(R.id.ll_batches_filter)
        selectAll?.setOnClickListener { view -> onBatchesSelectAllClicked(this, selectAll, view) }

        // While the user ticks rows, the adapter's callbacks keep the count label and the
        // select-all label up to date.
        batchesAdapter?.setSelectionListener(
            object : SelectableListAdapter.SelectionListener {
                override fun onAllSelectedChanged(all: Boolean) {
                    allSelected = all
                    if (all) {
                        selectAll?.text = getString(R.string.unselect_all)
                    } else {
                        selectAll?.text = getString(R.string.select_all)
                    }
                }

                override fun onSelectedCountChanged(count: Int) {
                    tvBatchesCount?.text = StringUtils.formatBatchCount(requireContext(), count)
                }
            },
        )

        rvBatches = filterView?.findViewById(R.id.rv_Batches)
        rvBatches?.setNestedScrollingEnabled(false)
        rvBatches?.adapter = batchesAdapter
        tvBatchesViewMoreLess = filterView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        tvBatchesViewMoreLess!!.setOnClickListener { view -> onBatchesViewMoreClicked(view) }

        // A dialog keeps only one show listener. Whichever of setupBatchesSection and
        // setupCoursesSection runs later decides which on-open handler runs, and that order
        // depends on when the presenter's results arrive.
        filterBottomSheet.setOnShowListener { dialogInterface ->
            onBatchFilterShown(this, selectAll, dialogInterface)
        }
        ivClose?.setOnClickListener { view -> onFilterCloseClicked(view) }
    }

    /**
     * The current label decides the direction: if it reads view more, the list is collapsed, so
     * the list expands and the label changes to view less.
     */
    private fun onBatchesViewMoreClicked(view: View) {
        val viewMore = tvBatchesViewMoreLess!!.text.toString()
        if (viewMore == getString(R.string.view_more)) {
            tvBatchesViewMoreLess?.text = getString(R.string.view_less)
        } else {
            tvBatchesViewMoreLess?.text = getString(R.string.view_more)
        }
        batchesAdapter?.toggleExpanded()
    }

    /**
     * Course version of setupBatchesSection; showCourses calls it after the adapter has received
     * its items.
     */
    @SuppressLint("SetTextI18n")
    private fun setupCoursesSection() {
        val llCourses = filterView?.findViewById<LinearLayout>(R.id.courses_layout)
        llCourses!!.visibility = View.VISIBLE
        val selectAll = filterView?.findViewById<TextView>(R.id.tv_courses_select_all)
        selectAll?.setOnClickListener { view -> onCoursesSelectAllClicked(this, selectAll, view) }

        coursesAdapter?.setSelectionListener(
            object : SelectableListAdapter.SelectionListener {
                override fun onAllSelectedChanged(all: Boolean) {
                    allSelected = all
                    if (all) {
                        selectAll?.text = getString(R.string.unselect_all)
                    } else {
                        selectAll?.text = getString(R.string.select_all)
                    }
                }

                override fun onSelectedCountChanged(count: Int) {
                    tvCoursesCount?.text = StringUtils.formatCourseCount(requireContext(), count)
                }
            },
        )

        rvCourses = filterView?.findViewById(R.id.rv_courses)
        rvCourses?.setNestedScrollingEnabled(false)
        rvCourses?.adapter = coursesAdapter
        tvCoursesViewMoreLess = filterView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        tvCoursesViewMoreLess!!.setOnClickListener { view -> onCoursesViewMoreClicked(view) }
        filterBottomSheet.setOnShowListener { dialogInterface ->
            onCourseFilterShown(this, selectAll, dialogInterface)
        }
    }

    /**
     * Decides the direction from the current label, like the batch version, and toggles the course
     * adapter.
     */
    private fun onCoursesViewMoreClicked(view: View) {
        val viewMore = tvCoursesViewMoreLess?.text.toString()
        if (viewMore == getString(R.string.view_more)) {
            tvCoursesViewMoreLess?.text = getString(R.string.view_less)
        } else {
            tvCoursesViewMoreLess?.text = getString(R.string.view_more)
        }
        coursesAdapter?.toggleExpanded()
    }

    /**
     * Reads the boxes directly, so the applied test types always match what is ticked, whatever
     * the listeners left in the draft.
     */
    private fun updateTestTypeSelection() {
        draftTestTypeList.clear()
        if (chkOnline?.isChecked == true) draftTestTypeList.add(AppConstants.TestType.Online.value)
        if (chkOffline?.isChecked == true) draftTestTypeList.add(AppConstants.TestType.Offline.value)
        if (chkPracticeTest?.isChecked == true) draftTestTypeList.add(AppConstants.TestType.Practice.value)
        if (chkSubjectiveTest?.isChecked == true) draftTestTypeList.add(AppConstants.TestType.Subjective.value)
    }

    /**
     * Each assignment fires the checked-change listener only if the box's state changes.
     */
    private fun restoreCheckboxes() {
        chkOnline?.isChecked = testTypeList.contains(AppConstants.TestType.Online.value)
        chkOffline?.isChecked = testTypeList.contains(AppConstants.TestType.Offline.value)
        chkPracticeTest?.isChecked = testTypeList.contains(AppConstants.TestType.Practice.value)
        chkSubjectiveTest?.isChecked = testTypeList.contains(AppConstants.TestType.Subjective.value)
    }

    /**
     * A date filter counts as active only when the radio id is positive, since checked radio ids
     * are positive; the 0 left by clearFilters and the -1 of an empty group both mean no date
     * filter. As a side effect, the result is also pushed to the list adapter's badge.
     */
    private fun hasActiveFilters(): Boolean {
        return if (selectedBatchesList.size > 0 || selectedBatchesCourses.size > 0 || checkedTimeRadio > 0 || testTypeList.size > 0) {
            notifyFilterActive(true)
            true
        } else {
            notifyFilterActive(false)
            false
        }
    }

    /**
     * Sends one analytics event with the action stored under ACTION; a missing user id is sent as
     * -1.
     */
    private fun trackFilterEvent(action: String) {
        val userId = getMetaData()?.userId ?: -1
        val eventAttributes = HashMap<String, Any>()
        eventAttributes["ACTION"] = action
        AnalyticsHelper.trackEvent(requireContext(), eventAttributes, userId)
    }

    /**
     * Example: choosing a preset in the sheet has already set startDate through the radio
     * listener. If Apply then ends with no radio, batch, course or test type selected, both dates
     * are cleared here so that old range is not sent.
     */
    private fun applyAndFetch() {
        if (!hasActiveFilters()) {
            endDate = null
            startDate = null
        }
        fetchPerformance()
    }

    /**
     * Clearing filtersPending marks the next result as filtered. The !! assertions require the
     * user id, tab category and sub-tab id all to be present.
     */
    private fun fetchPerformance() {
        filtersPending = false
        presenter.fetchFilteredPerformance(
            getMetaData()?.userId!!,
            getTab()?.tabCategory!!,
            getSubTab()?.id!!,
            selectedBatchesList,
            selectedBatchesCourses,
            startDate,
            endDate,
            testTypeList,
        )
    }

    /**
     * The view more link appears only for more than five batches: six shows it, five hides it. The
     * list then goes to the presenter for processing before the sheet is filled.
     */
    override fun onBatchesFetched(batches: ArrayList<BatchProgressModel>) {
        tvBatchesViewMoreLess?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        tvBatchesViewMoreLess?.text = getString(R.string.view_more)
        presenter.processBatches(batches)
    }

    /**
     * Turns each course into a sheet item keyed by the course id; a course with a null name fails
     * the !!. The section is built only after the adapter has its items.
     */
    override fun showCourses(coursesData: ArrayList<CourseModel>) {
        tvBatchesViewMoreLess?.visibility = if (coursesData.size > 5) View.VISIBLE else View.GONE
        tvBatchesViewMoreLess?.text = getString(R.string.view_more)
        val courses = coursesData.map { MyBottomSheetDTO(it.name!!, null, it.id) }
        coursesAdapter?.setItems(courses)
        setupCoursesSection()
    }

    /**
     * Always sets the batch items, but builds the section only if the sub-tab offers a batch
     * filter.
     */
    override fun showBatchFilters(itemlist: List<MyBottomSheetDTO>) {
        batchesAdapter?.setItems(itemlist)
        if (filterFlags?.containsKey("Batches")!!) {
            setupBatchesSection()
        }
    }

    /**
     * Guarded so that starting the indicator again does not restart a refresh already in progress.
     */
    override fun showRefreshing() {
        if (!swipe_refresh_layout.isRefreshing) {
            swipe_refresh_layout.isRefreshing = true
        }
    }

    /**
     * The null check lets a presenter callback run safely when the layout is no longer present.
     */
    override fun stopRefreshing() {
        if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing) {
            swipe_refresh_layout.isRefreshing = false
        }
    }

    /**
     * Each response builds a new adapter, which starts without the badge; the hasActiveFilters
     * call below restores it, except after an unfiltered load. The third argument is true only for
     * sub-tab id 2, and the position callback opens the sheet.
     */
    override fun showPerformance(performanceResponseModel: PerformanceResponseModel) {
        hideEmptyState()
        performanceAdapter = PerformanceAdapter(
            context,
            performanceResponseModel.data.performanceData,
            getSubTab()?.id == 2,
        ) { position: Int -> showFilterSheet(position) }
        performanceAdapter?.setItemListener(
            object : PerformanceAdapter.PerformanceItemListener {},
        )

        performanceAdapter?.setTestClickListener(
            object : PerformanceAdapter.PerformanceTestListener {
                    // Offline tests open nothing. Online, subjective and practice tests open their
                    // solution page in CMSWebviewActivity when the URL is not empty.
                    override fun onTestClicked(test: StudentBatchTest?) {
                        if (test?.testType != AppConstants.TestType.Offline.value) {
                            if (test?.testType == AppConstants.TestType.Online.value ||
                                test?.testType == AppConstants.TestType.Subjective.value ||
                                test?.testType == AppConstants.TestType.Practice.value
                            ) {
                                if (ViewUtils.isNotEmpty(test.solutionUrl)) {
                                    val intent = Intent(requireContext(), CMSWebviewActivity::class.java)
                                    intent.putExtra("PARAM_CMS_URL", test.solutionUrl)
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                },
        )

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = performanceAdapter

        if (!filtersPending) {
            hasActiveFilters()
        }

        // An empty list keeps the adapter attached, and the empty-state text then depends on
        // whether filters are active.
        if (performanceResponseModel.data.performanceData.size <= 0) {
            performanceAdapter?.clear()
            showEmptyState()
        }
    }

    /**
     * Ignores the position, so every call opens the same sheet.
     */
    private fun showFilterSheet(unused: Int) {
        trackFilterEvent("ProfilePerformanceCourseFilterClick")
        filterBottomSheet.show()
    }

    /**
     * Does nothing until a performance response has created the adapter.
     */
    private fun notifyFilterActive(active: Boolean) {
        performanceAdapter?.setFilterApplied(active)
    }

    /**
     * Clears only the views; the applied sets and checkedTimeRadio stay as they are. Unchecking
     * the boxes fires their listeners, which remove the types from the draft, and clearCheck fires
     * the radio listener with -1.
     */
    private fun resetFilterViews() {
        batchesAdapter?.clearSelection()
        coursesAdapter?.clearSelection()
        chkOffline?.isChecked = false
        chkOffline?.isSelected = false
        chkOnline?.isChecked = false
        chkOnline?.isSelected = false
        chkPracticeTest?.isChecked = false
        chkPracticeTest?.isSelected = false
        chkSubjectiveTest?.isChecked = false
        chkSubjectiveTest?.isSelected = false
        try {
            rgTimeGroup?.clearCheck()
        } catch (error: Exception) {
            Logger2.logException(error)
        }
    }

    /**
     * Keeps the list visible next to the empty view. Without active filters, the title depends on
     * who is logged in, and tutors see the profile's name in front of the message. With active
     * filters, a no-results message and an empty subtitle are shown instead.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        empty_view?.visibility = View.VISIBLE
        recyclerView?.visibility = View.VISIBLE
        if (!hasActiveFilters()) {
            empty_view.findViewById<ImageView>(R.id.empty_imageView)
                .setImageDrawable(Logger2.getDrawable(R.drawable.empty_performance_tab, context))
            if (presenter.isTutorLoggedIn()) {
                val emptyTitleText = getMetaData()?.name + getString(R.string.has_not_attempted_any_test_yet)
                empty_view.findViewById<TextView>(R.id.empty_title_text).text = emptyTitleText
            } else if (presenter.isParentLoggedIn()) {
                empty_view.findViewById<TextView>(R.id.empty_title_text).text =
                    getString(R.string.your_ward_hasnt_attempted_any_test)
            } else {
                empty_view.findViewById<TextView>(R.id.empty_title_text)
                    .setText(R.string.student_title_performance_empty_state)
            }
            empty_view.findViewById<TextView>(R.id.empty_subtitle_text)
                .setText(R.string.student_subtitle_performance_empty_state)
        } else {
            empty_view.findViewById<TextView>(R.id.empty_title_text).text =
                getString(R.string.your_filters_returned_no_results_pull_down_refresh)
            empty_view.findViewById<TextView>(R.id.empty_subtitle_text).text = ""
            empty_view.findViewById<ImageView>(R.id.empty_imageView)
                .setImageDrawable(Logger2.getDrawable(R.drawable.filtered_empty_state, context))
        }
    }

    private fun hideEmptyState() {
        empty_view?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Injects the presenter and attaches this fragment as its view; this must happen before
     * anything calls the presenter.
     */
    private fun injectDependencies() {
        getActivityComponent().inject(this)
        presenter.onAttach(this)
    }

    /**
     * Injection runs here, before the view is returned, so the presenter is ready as soon as the
     * view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val mView = inflater.inflate(R.layout.fragment_student_performance_child, container, false)
        injectDependencies()
        return mView
    }

    companion object {
        /**
         * Kept in the companion, so the applied date choice is shared by every instance of this
         * fragment and outlives any single instance within the process; 0 means no choice.
         */
        var checkedTimeRadio = 0

        /**
         * Stores metadata, tab and sub-tab in the arguments under the keys defined by
         * BaseProfileFragment; metadata may be null.
         */
        fun newInstance(
            metadata: MetaData?,
            tabs: Tab,
            subtabs: SubTabs,
        ): StudentPerformanceFragment {
            val studentPerformanceFragment = StudentPerformanceFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseProfileFragment.KEY_META_DATA, metadata)
            bundle.putParcelable(BaseProfileFragment.KEY_TAB, tabs)
            bundle.putParcelable(BaseProfileFragment.KEY_SUB_TAB, subtabs)
            studentPerformanceFragment.setArguments(bundle)
            return studentPerformanceFragment
        }
    }
}
