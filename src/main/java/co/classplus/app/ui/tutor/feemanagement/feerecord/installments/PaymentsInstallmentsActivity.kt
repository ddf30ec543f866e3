/*
 * Shows one fee record's discount, amount and instalment checkboxes, and saves or deletes it. The
 * intent picks the mode: a non-zero PARAM_FEE_RECORD_ID makes the presenter fetch the stored
 * record. Otherwise a new record is parsed from the PARAM_FEE_RECORD JSON and shown at once. The
 * presenter holds the record and its instalments, and the view writes edits back into them. Save
 * creates the record when its id is 0 and updates it otherwise. The due, unpaid and payable totals
 * are read back from the presenter after every change.
 */
package co.classplus.app.ui.tutor.feemanagement.feerecord.installments

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.attestation.AppConstants
import app.feemanagement.feerecord.detail.FeeRecordMvpPresenter
import app.feemanagement.feerecord.detail.FeeRecordMvpView
import app.ui.feemanagement.feerecord.dto.FeeRecordDto
import co.classplus.app.R
import co.classplus.app.data.model.payments.feerecord.FeeRecord
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_payments_installments.*
import javax.inject.Inject

/**
 * A fee record with its instalments: a new one (PARAM_FEE_RECORD) is created for its students; a stored one
 * (PARAM_FEE_RECORD_ID) is fetched, and its discount, amount and paid instalments are saved, or it is deleted.
 */
class PaymentsInstallmentsActivity : BaseActivity(), FeeRecordMvpView {

    @Inject
    lateinit var presenter: FeeRecordMvpPresenter<FeeRecordMvpView>

    /**
     * The same tutor id is passed to each presenter call made from this screen.
     */
    private val tutorId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments_installments)
        activityComponent.inject(this)
        presenter.attachView(this)
        btn_save.setOnClickListener {
            // Blank or unparsable input is saved as 0.0 instead of failing, e.g. "12.5" gives 12.5
            // while "" or "12a" gives 0.0.
            presenter.feeRecord.discount = et_discount.text.toString().toDoubleOrNull() ?: 0.0
            presenter.feeRecord.discountedAmount = et_amount.text.toString().toDoubleOrNull() ?: 0.0
            // Id 0 marks a record not yet stored; the same test hides Delete and locks the paid
            // checkboxes.
            if (presenter.feeRecord.id == 0) presenter.createFeeRecord(tutorId) else presenter.updateFeeRecord(tutorId)
        }
        btn_delete.setOnClickListener { presenter.deleteFeeRecord(tutorId) }
        val recordId = intent.getIntExtra(PARAM_FEE_RECORD_ID, 0)
        if (recordId != 0) {
            // Only the id is set on this record before fetchFeeRecord is called.
            presenter.feeRecord = FeeRecord().apply { id = recordId }
            presenter.fetchFeeRecord(tutorId)
        } else {
            presenter.feeRecord = Gson().fromJson(intent.getStringExtra(PARAM_FEE_RECORD), FeeRecord::class.java)
            // A record built by FeeRecordActivity carries the whole list of selected students,
            // hence multi-student mode.
            presenter.multiStudent = true
            showFeeRecordDetails()
        }
        (presenter as BasePresenter<*>).refreshTutorData(tutorId)
    }

    override fun showFeeRecordDetails() {
        val record = presenter.feeRecord
        // The totals read presenter.instalments, so it is pointed at this record's list before
        // showSums runs.
        presenter.instalments = record.instalments
        ll_content.visibility = View.VISIBLE
        btn_delete.visibility = if (record.id == 0) View.GONE else View.VISIBLE
        tv_student_name.text = presenter.studentDisplayName
        tv_fee_name.text = record.name
        et_discount.setText(record.discount.toString())
        et_amount.setText(record.discountedAmount.toString())
        // Rows are cleared first, so showing the record again replaces the checkboxes instead of
        // adding a second set.
        ll_instalments.removeAllViews()
        record.instalments.forEach { instalment ->
            ll_instalments.addView(CheckBox(this).apply {
                text = getString(R.string.instalment_row, instalment.discountedAmount, instalment.dueDate)
                // Paid is stored as the YES/NO constant's value, not as a boolean.
                isChecked = instalment.isPaid == AppConstants.YesNo.YES.value
                isEnabled = record.id != 0 // the create call sends no paid flag
                // Each toggle writes the new state into the instalment object itself and
                // recomputes the totals at once.
                setOnCheckedChangeListener { _, paid ->
                    instalment.isPaid = (if (paid) AppConstants.YesNo.YES else AppConstants.YesNo.NO).value
                    showSums()
                }
            })
        }
        showSums()
    }

    private fun showSums() {
        tv_due_amount.text = getString(R.string.due_amount, presenter.dueAmount)
        tv_unpaid_amount.text = getString(R.string.unpaid_amount, presenter.unpaidAmount)
        tv_total_payable.text = getString(R.string.total_payable, presenter.totalPayable)
    }

    override fun onFeeSettingsLoaded(feeSettingsModel: FeeSettingsModel) {
        // Settings can arrive before any record has been shown; while there are no instalments
        // there is nothing to sum.
        if (presenter.instalments != null) showSums()
    }

    override fun showFeeRecordInfo(dto: FeeRecordDto) {
        // Dismissing the dialog closes the screen.
        AlertDialog.Builder(this).setMessage(dto.message).setPositiveButton(R.string.okay) { _, _ -> finish() }.show()
    }

    /**
     * Creating, updating or deleting a record all end with RESULT_OK set for the calling screen.
     */
    override fun onRecordCreated() = setResult(Activity.RESULT_OK)

    override fun refreshFeeRecordList() = setResult(Activity.RESULT_OK)

    override fun resetViewState() {
        ll_content.visibility = View.GONE
    }

    override fun finishScreen() = finish()

    /**
     * The presenter is detached on destroy, matching the attachView in onCreate.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_FEE_RECORD = "PARAM_FEE_RECORD"
        const val PARAM_FEE_RECORD_ID = "PARAM_FEE_RECORD_ID"
    }
}
