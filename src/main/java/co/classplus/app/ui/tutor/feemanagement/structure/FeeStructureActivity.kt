/*
 * Lists the fee structures of one tutor and drives the switch stored in that tutor's fee settings.
 * onCreate attaches the presenter, reads the tutor id from the intent and asks for the structures.
 * The presenter answers through showFeeStructures and onFeeSettingsLoaded, and the latter supplies
 * the settings id the switch sends. Subclasses hook in through inject and onStructureClicked,
 * which every row tap goes through.
 */
package co.classplus.app.ui.tutor.feemanagement.structure

import android.os.Bundle
import android.widget.TextView
import app.feemanagement.feerecord.structure.FeeStructureMvpPresenter
import app.feemanagement.feerecord.structure.FeeStructureMvpView
import co.classplus.app.R
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.structure.FeeStructure
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.BasePresenter
import kotlinx.android.synthetic.main.activity_fee_structures.*
import javax.inject.Inject

/** The tutor's fee structures, and the switch that makes ezEMI available in the fee settings. */
open class FeeStructureActivity : BaseActivity(), FeeStructureMvpView {

    @Inject
    lateinit var presenter: FeeStructureMvpPresenter<FeeStructureMvpView>

    /**
     * Stays 0 until onFeeSettingsLoaded runs, so a switch tap before then sends settings id 0.
     */
    private var settingsId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fee_structures)
        // Goes through the open inject(), so a subclass can inject itself before attachView uses
        // the presenter.
        inject()
        presenter.attachView(this)
        // Is -1 when the intent carries no tutor id.
        presenter.tutorId = intent.getIntExtra(PARAM_CARETAKER_TUTOR_ID, -1)
        // The switch has already toggled when its click listener runs, so isChecked gives the new
        // state: 1 for on, 0 for off.
        switch_ez_emi.setOnClickListener { presenter.updateEzCredStatus(settingsId, if (switch_ez_emi.isChecked) 1 else 0, presenter.tutorId) }
        presenter.fetchFeeStructures(presenter.tutorId)
        (presenter as BasePresenter<*>).refreshTutorData(presenter.tutorId)
    }

    protected open fun inject() = activityComponent.inject(this)

    override fun showFeeStructures() {
        ll_structures.removeAllViews()
        // A null list shows no rows; the old rows are removed first, so a reload replaces them.
        presenter.structures?.forEach { structure ->
            ll_structures.addView(TextView(this).apply {
                // A structure without instalments shows a count of 0.
                text = getString(R.string.fee_structure_row, structure.name, structure.amount, structure.instalments?.size ?: 0)
                setPadding(0, 24, 0, 24)
                setOnClickListener { onStructureClicked(structure) }
            })
        }
    }

    protected open fun onStructureClicked(structure: FeeStructure) {
        presenter.selectedStructure = structure
    }

    override fun onFeeSettingsLoaded(feeSettingsModel: FeeSettingsModel) {
        settingsId = feeSettingsModel.feeSettings.id
        // Only the value 1 turns the switch on; any other value leaves it off.
        switch_ez_emi.isChecked = feeSettingsModel.feeSettings.ezEMIAvailable == 1
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_CARETAKER_TUTOR_ID = "PARAM_CARETAKER_TUTOR_ID"
    }
}
