/*
 * Turns the fee-structure list into the first step of creating a fee record. onCreate lets the
 * parent build the screen, then hides the switch and stores the selected students and the current
 * date on the presenter. A tap on a structure builds a FeeRecord from that structure, those
 * students and that date. It then opens PaymentsInstallmentsActivity with the record passed as
 * JSON.
 */
package co.classplus.app.ui.tutor.feemanagement.feerecord

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.payments.feerecord.FeeRecord
import co.classplus.app.data.model.payments.structure.FeeStructure
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_fee_structures.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A new fee record for the selected students: choose its structure, then see and create it with its instalments. */
class FeeRecordActivity : FeeStructureActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        switch_ez_emi.visibility = View.GONE
        // Students arrive as a JSON array; the TypeToken is what lets Gson produce an
        // ArrayList<StudentBaseModel> instead of untyped maps.
        presenter.students = Gson().fromJson(intent.getStringExtra(PARAM_STUDENTS), object : TypeToken<ArrayList<StudentBaseModel>>() {}.type)
        presenter.date = Calendar.getInstance()
    }

    /**
     * The parent's onCreate calls inject() before attachView, so this override makes the component
     * inject this subclass type.
     */
    override fun inject() = activityComponent.inject(this)

    override fun onStructureClicked(structure: FeeStructure) {
        super.onStructureClicked(structure)
        val record = FeeRecord().apply {
            structureId = structure.id
            name = structure.name
            taxType = structure.taxType
            discountedAmount = structure.amount
            // A structure without instalments gets an empty list, so the next screen's loop over
            // instalments finds nothing to draw.
            instalments = structure.instalments ?: arrayListOf()
            localSelectedStudents = presenter.students
            // Locale.US keeps the yyyy-MM-dd digits and separators fixed whatever the device
            // locale is.
            dateOfJoining = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(presenter.date.time)
        }
        startActivity(Intent(this, PaymentsInstallmentsActivity::class.java)
            .putExtra(PaymentsInstallmentsActivity.PARAM_FEE_RECORD, Gson().toJson(record)))
    }

    companion object {
        const val PARAM_STUDENTS = "PARAM_STUDENTS"
    }
}
