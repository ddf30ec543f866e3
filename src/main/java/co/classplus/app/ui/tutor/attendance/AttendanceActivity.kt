/*
 * Loads one batch's attendance for a date and class when the screen is created, and shows each
 * student as a checkbox whose ticks write straight into the loaded model. Save posts that same
 * model back. The loaded data is held in attendance, which save reads, and its isMarked flag
 * decides whether save marks or updates. Both network calls run on the io scheduler and report on
 * the main thread, and disposables drops them on destroy.
 */
package co.classplus.app.ui.tutor.attendance

import android.app.Activity
import android.os.Bundle
import android.widget.CheckBox
import co.classplus.app.R
import co.classplus.app.data.model.attendance.GetAttendanceModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_attendance.*

/**
 * A class's attendance (PARAM_BATCH_ID, PARAM_CLASS_ID, none for the batch's day, and PARAM_DATE, "yyyy-MM-dd"): the
 * batch's students, each ticked present or not, saved (marked the first time, updated after that).
 */
class AttendanceActivity : BaseActivity() {

    private val disposables = CompositeDisposable()
    private var attendance: GetAttendanceModel.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance)
        // A missing batch id falls back to -1 and a missing class id to 0, and both are sent to
        // the server as they are.
        val batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        val classId = intent.getIntExtra("PARAM_CLASS_ID", 0)
        val date = intent.getStringExtra("PARAM_DATE")
        disposables.add(dataManager.getAttendanceHistory(dataManager.accessToken, batchId, date, classId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showStudents(it.data) }, { showError(it) }))
        btn_save.setOnClickListener { save(batchId, classId, date) }
    }

    private fun showStudents(data: GetAttendanceModel.Data?) {
        attendance = data
        ll_students.removeAllViews()
        data?.students?.forEach { student ->
            ll_students.addView(CheckBox(this).apply {
                text = student.name
                // isPresent is an int flag where 1 means present. The listener keeps it in step
                // with the box, so save needs no view lookups.
                isChecked = student.isPresent == 1
                setOnCheckedChangeListener { _, present -> student.isPresent = if (present) 1 else 0 }
            })
        }
    }

    private fun save(batchId: Int, classId: Int, date: String?) {
        // Nothing is sent until the history has loaded, so a tap on save before that is ignored.
        val data = attendance ?: return
        val body = JsonObject().apply {
            addProperty("attDate", date)
            addProperty("classId", classId)
            add("students", JsonArray().apply {
                // Every loaded student is sent whether ticked or not. For example, two students
                // ticked yes and no go out with isPresent 1 and 0.
                data.students.forEach { add(JsonObject().apply { addProperty("studentId", it.studentId); addProperty("isPresent", it.isPresent) }) }
            })
        }
        val call = if (data.isMarked == 1) dataManager.updateBatchAttendance(dataManager.accessToken, batchId, body)
        else dataManager.markBatchAttendance(dataManager.accessToken, batchId, body)
        disposables.add(call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showToast(it.message)
                setResult(Activity.RESULT_OK)
                finish()
            }, { showError(it) }))
    }

    private fun showError(error: Throwable) = showToast((error as? RetrofitException)?.errorMessage ?: getString(R.string.some_error))

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
