/*
 * Copies the Intent extras into FolderViewModel's fields, then on Save checks the trimmed name and
 * calls the view-model operation that the type selects. All three result streams it observes go
 * through onSaved. onSaved shows progress while a request is loading and, on success, returns
 * RESULT_OK and closes. The study-material list reloads when it gets that result.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.newfolder

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.folder.manage.FolderViewModel
import app.ui.login.Resource
import app.ui.login.ResourceStatus
import co.classplus.app.R
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.ui.base.BaseActivity

/**
 * A new or renamed videos folder (FolderViewModel) by PARAM_TYPE: 2 a free one, 3 a batch's (PARAM_BATCH_RESOURCE),
 * 5 and 6 rename those (PARAM_ID, PARAM_NAME); a study-material folder: 1 a new one, 4 renamed (a batch's by PARAM_BATCH_ID);
 * PARAM_PARENT_FOLDER is the folder it is in.
 */
class NewFolderActivity : BaseActivity() {

    private lateinit var viewModel: FolderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_form)
        viewModel = ViewModelProvider(this, viewModelFactory)[FolderViewModel::class.java]
        // A missing type defaults to 2, and the folder, parent and batch ids default to -1.
        val type = intent.getIntExtra("PARAM_TYPE", 2)
        viewModel.batchCode = intent.getStringExtra("PARAM_BATCH_RESOURCE")
        viewModel.parentFolderId = intent.getIntExtra("PARAM_PARENT_FOLDER", -1)
        viewModel.folderId = intent.getIntExtra("PARAM_ID", -1)
        viewModel.batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        intent.getParcelableArrayListExtra<co.classplus.app.data.model.base.NameId>("PARAM_TAGS")?.let { viewModel.selectedTags = it }
        val name = findViewById<EditText>(R.id.et_name)
        name.setText(intent.getStringExtra("PARAM_NAME"))
        viewModel.getAddFolderResult().observe(this) { onSaved(it) }
        viewModel.getAddFreeVideosResult().observe(this) { onSaved(it) }
        viewModel.getEditFolderResult().observe(this) { onSaved(it) }
        findViewById<View>(R.id.btn_save).setOnClickListener {
            viewModel.folderName = name.text.toString().trim()
            // A blank name, which becomes empty after trimming, shows a toast and sends no
            // request; the return leaves the click lambda with showToast's result.
            if (viewModel.folderName.isNullOrEmpty()) return@setOnClickListener showToast(getString(R.string.empty_name_error))
            // A type outside 1 to 6 matches no branch, so Save sends nothing.
            when (type) {
                1 -> viewModel.addFreeStudyFolder()
                4 -> viewModel.editFolder(false)
                2 -> viewModel.addFreeVideosFolder()
                3 -> viewModel.addBatchVideosFolder()
                5 -> viewModel.editFreeVideosFolder(false)
                6 -> viewModel.editBatchVideosFolder(false)
            }
        }
    }

    private fun onSaved(result: Resource<BaseResponseModel>) {
        // Any status other than loading or success only hides the progress, so the form stays open
        // for another try.
        when (result.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> { dismissProgress(); setResult(RESULT_OK); finish() }
            else -> dismissProgress()
        }
    }
}
