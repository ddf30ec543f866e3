/*
 * On save, builds a video from the link and title fields and posts it either to the free resources
 * or to the given batch, showing progress while the call runs. On success it returns RESULT_OK
 * with the answer's share data. On failure it shows the error and stays open.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.addresource

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.ui.base.BaseActivity
import com.google.gson.JsonObject

/** Adds a video by its link and title to a batch (param_batch_details) or to the free resources, in folder PARENT_FOLDER_ID;
 * hands the answer's share prompt back (SHAREABILITY_DIALOG_DATA). */
class AddResourceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_form)
        val url = findViewById<EditText>(R.id.et_url).apply { visibility = View.VISIBLE }
        val title = findViewById<EditText>(R.id.et_name)
        val batch = intent.getParcelableExtra<BatchBaseModel>("param_batch_details")
        findViewById<View>(R.id.btn_save).setOnClickListener {
            // Both fields must hold non-blank text, and a blank link shows the same empty-name
            // message.
            if (title.text.isBlank() || url.text.isBlank()) return@setOnClickListener showToast(getString(R.string.empty_name_error))
            val body = JsonObject().apply {
                addProperty("title", title.text.toString().trim())
                addProperty("url", url.text.toString().trim())
                // The folder id defaults to 0 when the extra is absent.
                addProperty("folderId", intent.getIntExtra("PARENT_FOLDER_ID", 0))
            }
            // The free-resource flag takes precedence over a batch, and a missing batch also falls
            // back to the free call.
            val call = if (intent.getBooleanExtra("PARAM_FREE_RESOURCE", false) || batch == null) dataManager.createVideo(dataManager.accessToken, body)
            else dataManager.addBatchVideo(dataManager.accessToken, batch.batchCode, body)
            showProgress()
            call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgress()
                    setResult(RESULT_OK, Intent().putExtra("SHAREABILITY_DIALOG_DATA", it.data?.shareabilityDialogData))
                    finish()
                }, { dismissProgress(); showToast((it as? co.classplus.app.data.network.retrofit.RetrofitException)?.errorMessage ?: it.toString()) })
        }
    }
}
