/*
 * Collects a batch's name, code and start date into a batch model, and drives the cascading
 * category, course and subject choices through the injected presenter. The presenter holds the
 * fetched lists and the current selections. Picking a category fetches its courses and picking a
 * course fetches its subjects, while the clear and show callbacks reset the lower choices or open
 * a picker over the presenter's list. Each typed code is checked with the presenter, and
 * setBatchCodeStatus records in presenter.isAvailable whether the code may be used.
 */
package co.classplus.app.ui.tutor.createbatch.batchinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import app.attestation.DateUtils
import app.ui.login.PermissionFragment
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import kotlinx.android.synthetic.main.fragment_batch_info.*
import ui.tutor.batch.info.BatchInfoMvpPresenter
import ui.tutor.batch.info.BatchInfoMvpView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/** A batch's info: its name and code (checked as it is typed), and its category, course and subject from the lists. */
class BatchInfoFragment : PermissionFragment(), BatchInfoMvpView {

    @Inject
    lateinit var presenter: BatchInfoMvpPresenter<BatchInfoMvpView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        buildComponent().inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_batch_info, container, false)
    }

    override fun initViews(view: View) {
        et_batch_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(code: Editable?) {
                // Blank text sends nothing, and the code is trimmed before checking, so " AB1 " is
                // checked as "AB1". Every other edit sends a check.
                if (!code.isNullOrBlank()) presenter.checkBatchCode(code.toString().trim())
            }
        })
        tv_category.setOnClickListener { pick(presenter.categories) { category ->
            presenter.selectedCategory = category
            tv_category.text = category.name
            presenter.fetchCourses(category, true)
        } }
        // Tapping the course field before a category is chosen does nothing. Otherwise it fetches
        // that category's courses again.
        tv_course.setOnClickListener { presenter.selectedCategory?.let { presenter.fetchCourses(it, true) } }
        // Subjects are fetched for the first selected course only, and nothing happens while no
        // course is selected.
        tv_subject.setOnClickListener { presenter.selectedCourses?.firstOrNull()?.let { presenter.fetchSubjects(it, true) } }
        presenter.getBatchCategories()
    }

    // The form as a batch: its start date is the form's calendar day
    fun buildBatch(): BatchBaseModel {
        val batch = BatchBaseModel()
        batch.name = et_batch_name.text.toString().trim()
        batch.batchCode = et_batch_code.text.toString().trim()
        // The presenter's calendar is written in UTC with a literal Z. For example, 01:00 at
        // UTC+05:30 is stored as 19:30 of the previous day, so the stored day can differ from the
        // local one near midnight.
        batch.createdDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(presenter.calendar.time)
        presenter.setBatch(batch)
        return batch
    }

    private fun pick(items: ArrayList<NameId>?, onPicked: (NameId) -> Unit) {
        // A null or empty list opens no dialog, so the tap is ignored.
        if (items.isNullOrEmpty()) return
        // The index the dialog reports maps back to the same position in items, because the labels
        // are built from items in order.
        AlertDialog.Builder(requireContext()).setItems(items.map { it.name }.toTypedArray()) { _, which -> onPicked(items[which]) }.show()
    }

    // hide: no status is shown; active: the code is taken
    override fun setBatchCodeStatus(hide: Boolean, active: Boolean) {
        tv_code_status.visibility = if (hide) View.GONE else View.VISIBLE
        tv_code_status.setText(if (active) R.string.batch_code_taken else R.string.batch_code_available)
        // The code counts as available only when a status is shown and the code is not taken.
        presenter.isAvailable = !hide && !active
    }

    override fun updateCategoryList() {
        tv_category.isEnabled = !presenter.categories.isNullOrEmpty()
    }

    override fun clearCourseList() {
        tv_course.text = ""
        tv_subject.text = ""
        // Dropping the course also drops the subject, so the selections match the emptied fields.
        presenter.selectedCourses = null
        presenter.selectedSubject = null
    }

    override fun showCourseList() = pick(presenter.courses) { course ->
        presenter.selectedCourses = arrayListOf(course)
        tv_course.text = course.name
        presenter.fetchSubjects(course, true)
    }

    override fun clearSubjectList() {
        tv_subject.text = ""
        presenter.selectedSubject = null
    }

    override fun showSubjectList() = pick(presenter.subjects) { subject ->
        presenter.selectedSubject = subject
        tv_subject.text = subject.name
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
