/*
 * Shows a homework's attachments in a fragment, plus a searchable, paged list of students that the
 * presenter fills through the view callbacks. A two-item horizontal filter chooses between the
 * homework's submitted students and every student of the batch. load reads the filter and the
 * search text, then asks the presenter for either a fresh page or an appended one. Selection lives
 * in the students adapter, with allSelected recording the select-all box. Approve hands the
 * selected ids, the deselected ids and that flag to the presenter, which is attached on create and
 * detached on destroy.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.ui.tutor.batch.homework.attachments.AttachmentsFragment
import app.homework.filter.HomeworkFilterAdapter
import app.homework.students.HomeworkStudentsPresenter
import app.homework.students.HomeworkStudentsView
import app.homework.students.StudentSelectionAdapter
import co.classplus.app.R
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel
import co.classplus.app.data.model.homework.StatusFilterModel
import co.classplus.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A homework (PARAM_HOMEWORK_ID of the batch PARAM_BATCH_CODE): its attachments, and its students, those who submitted
 * it or all of the batch (the status filter), searched and paged, selected and approved in bulk with an optional SMS.
 */
class HomeworkDetailActivity : BaseActivity(), HomeworkStudentsView, HomeworkFilterAdapter.FilterListener,
    StudentSelectionAdapter.SelectionListener {

    @Inject
    lateinit var presenter: HomeworkStudentsPresenter<HomeworkStudentsView>
    private lateinit var filterAdapter: HomeworkFilterAdapter
    private val studentsAdapter = StudentSelectionAdapter(arrayListOf())
    private lateinit var search: EditText
    private lateinit var selectAll: CheckBox
    private var allSelected = false
    private var homeworkId = -1
    private var batchCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework_detail)
        activityComponent.inject(this)
        presenter.attachView(this)
        homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        batchCode = intent.getStringExtra(PARAM_BATCH_CODE) ?: ""
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing one, and replacing it again would discard that restored fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.attachments_container, AttachmentsFragment.newInstance(batchCode)).commit()
        search = findViewById(R.id.et_search)
        selectAll = findViewById(R.id.cb_select_all)
        filterAdapter = HomeworkFilterAdapter(arrayListOf(StatusFilterModel("submitted", getString(R.string.hw_submitted)),
            StatusFilterModel("all", getString(R.string.hw_all_students))), this)
        findViewById<RecyclerView>(R.id.rv_filter).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }
        studentsAdapter.setListener(this)
        findViewById<RecyclerView>(R.id.rv_students).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = studentsAdapter
            // The next page when the end of the list is reached
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A page is requested only when the list cannot scroll further down, no load
                    // is running and the presenter reports more pages. Without the loading check,
                    // every scroll event at the bottom would ask again.
                    if (!recyclerView.canScrollVertically(1) && !presenter.isLoading() && presenter.hasMorePages()) load(false)
                }
            })
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit restarts the list from its first page using the new text. There is no
            // delay, so every keystroke triggers a load.
            override fun afterTextChanged(s: Editable?) = load(true)
        })
        selectAll.setOnClickListener {
            allSelected = selectAll.isChecked
            studentsAdapter.selectAll(allSelected)
        }
        findViewById<Button>(R.id.btn_approve).setOnClickListener {
            // Both id lists are copied into new lists before the call, and the SMS box is sent as
            // 1 or 0.
            presenter.approveStudents(homeworkId, ArrayList(studentsAdapter.selectedIds), ArrayList(studentsAdapter.deselectedIds), allSelected,
                if (findViewById<CheckBox>(R.id.cb_send_sms).isChecked) 1 else 0)
        }
        // Marks the first filter, submitted, as chosen, so load calls loadSubmittedStudents until
        // another filter is picked.
        filterAdapter.selectItem(0)
    }

    private fun load(clear: Boolean) {
        val query = search.text.toString()
        // Any key other than submitted, including no selection at all, falls through to the
        // batch-wide list. The clear flag later picks replacing or appending in showStudentList.
        if (filterAdapter.getSelectedItem()?.key == "submitted") presenter.loadSubmittedStudents(homeworkId, clear, query)
        else presenter.applyFilter(batchCode, clear, query)
    }

    override fun onFilterSelected(position: Int) = load(true)

    override fun onSelectAllChanged(isChecked: Boolean) {
        selectAll.isChecked = isChecked
    }

    /**
     * A null result or null students becomes an empty list, which empties the adapter when clear
     * is true.
     */
    override fun showHomeworkDetails(clear: Boolean, student: AssignmentStudentDetailsModel?) =
        showStudentList(clear, ArrayList<StudentBaseModel>(student?.students ?: arrayListOf()))

    override fun showStudentList(clear: Boolean, students: ArrayList<StudentBaseModel>) {
        if (clear) studentsAdapter.setStudents(students) else studentsAdapter.addStudents(students)
    }

    override fun showApproveDone() {
        showToast(getString(R.string.hw_approved))
        // Reloads from the first page after approval so the list shows the new states.
        load(true)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
