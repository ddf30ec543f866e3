/*
 * Lists the tutor's batches and asks the presenter to fetch them on first setup, on
 * swipe-to-refresh and after the create-batch form returns. The presenter is injected and attached
 * in onCreateView and detached in onDestroyView, so its callbacks (showBatches, showProgress,
 * dismissProgress) reach this fragment while its view exists. Fetched batches go into one adapter
 * made with the fragment. Choosing a batch opens the batch screen by its batch code.
 */
package app.ui.batches.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.classplus.app.R
import co.classplus.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity
import app.ui.login.PermissionFragment
import kotlinx.android.synthetic.main.fragment_batches.*
import javax.inject.Inject

/** The launcher's Batches tab: the tutor's batches; one opens its batch screen, the add button the create-batch form. */
class BatchesFragment : PermissionFragment(), BatchesView, BatchesAdapter.OnBatchClickListener {

    @Inject
    lateinit var presenter: BatchesPresenter<BatchesView>

    private val adapter = BatchesAdapter(ArrayList(), this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must run before attachView: presenter is lateinit, and reading it earlier
        // throws.
        buildComponent().inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_batches, container, false)
    }

    /**
     * The list, adapter and refresh listener are set up before the first fetch, so results always
     * have an adapter to fill.
     */
    override fun initViews(view: View) {
        rv_batches.layoutManager = LinearLayoutManager(context)
        rv_batches.adapter = adapter
        swipe_refresh_batches.setOnRefreshListener { presenter.fetchBatches() }
        btn_add_batch.setOnClickListener { startActivityForResult(Intent(context, CreateBatchActivity::class.java), REQUEST_CREATE_BATCH) }
        presenter.fetchBatches()
    }

    override fun showBatches(batches: ArrayList<BatchNew>) {
        adapter.updateBatches(batches, true)
        // The empty-state text shows only for an empty list; the list itself is still replaced, so
        // old rows disappear.
        tv_no_batches.visibility = if (batches.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onBatchSelected(batch: BatchNew?) {
        // A null batch still opens the screen, with a null batch code extra.
        startActivity(Intent(context, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", batch?.batchCode))
    }

    override fun showProgress() {
        // The safe call does nothing when the synthetic lookup gives null, such as a callback
        // arriving with no view.
        swipe_refresh_batches?.isRefreshing = true
    }

    override fun dismissProgress() {
        swipe_refresh_batches?.isRefreshing = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is refetched whatever the result code, so a cancelled form also reloads it.
        if (requestCode == REQUEST_CREATE_BATCH) presenter.fetchBatches()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        /**
         * This code is matched only in onActivityResult, which tells the create-batch result apart
         * from others.
         */
        private const val REQUEST_CREATE_BATCH = 4311
    }
}
