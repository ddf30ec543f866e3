package co.classplus.app.ui.tutor.createbatch

import android.app.Activity
import android.os.Bundle
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment
import kotlinx.android.synthetic.main.activity_create_batch.*
import ui.tutor.batch.create.CreateBatchMvpPresenter
import ui.tutor.batch.create.CreateBatchMvpView
import javax.inject.Inject

/** Creates a batch from the batch info form (name, code, category, course, subject). */
class CreateBatchActivity : BaseActivity(), CreateBatchMvpView {

    @Inject
    lateinit var presenter: CreateBatchMvpPresenter<CreateBatchMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, because reading the lateinit presenter earlier
        // throws.
        activityComponent.inject(this)
        setContentView(R.layout.activity_create_batch)
        setSupportActionBar(toolbar)
        presenter.attachView(this)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment with its form, and replacing it would lose what was typed.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.batch_info_container, BatchInfoFragment()).commitNow()
        btn_create_batch.setOnClickListener {
            // The cast holds because the container is filled only by the transaction above or by
            // its restored fragment.
            val batch = (supportFragmentManager.findFragmentById(R.id.batch_info_container) as BatchInfoFragment).buildBatch()
            presenter.setBatchCode(batch.batchCode)
            presenter.createBatch(batch, ArrayList())
        }
    }

    override fun onBatchCreated(batch: BatchBaseModel, notifyStudents: Boolean) {
        showToast(getString(R.string.batch_created))
        // This sets only the result. Closing waits for closeScreen.
        setResult(Activity.RESULT_OK)
    }

    override fun closeScreen() = finish()

    override fun onDestroy() {
        // Detach runs before super so the presenter stops calling into the view before it is
        // destroyed.
        presenter.detachView()
        super.onDestroy()
    }
}
