/*
 * Shows one free-resources folder's files through a presenter: onCreate attaches this activity as
 * the presenter's view and asks for the folder detail, and the presenter answers through the
 * FolderDetailView callbacks. After an add or a delete the folder detail is fetched again, using
 * the folder id from the intent (-1 when absent). A file's download count comes from the presenter
 * by the file's url and goes up when the file is tapped. Deleting the folder ends the screen with
 * RESULT_OK.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.folderdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attestation.FileUtils
import app.attestation.UploadTask
import app.ui.freeresources.folderdetail.AttachmentActionView
import app.ui.freeresources.folderdetail.FolderDetailView
import app.ui.shared.upload.ProgressListener
import co.classplus.app.R
import co.classplus.app.data.model.freeresources.FolderDetailModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.base.BaseActivity
import java.io.File
import javax.inject.Inject

/** A free-resources folder (PARAM_FOLDER_ID): its files with their download counts; add or delete a file, delete the folder. */
class FolderDetailActivity : BaseActivity(), FolderDetailView {

    @Inject
    lateinit var presenter: AttachmentActionView<FolderDetailView>

    /**
     * Replaced as a whole on every showFolderDetail call.
     */
    private val attachments = ArrayList<Attachment>()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_detail)
        // Injection must come before attachView and before any other presenter call below it.
        activityComponent.inject(this)
        presenter.attachView(this)
        list = findViewById(R.id.rv_attachments)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = AttachmentsAdapter()
        // The value is -1 when the intent carries no folder id.
        val folderId = intent.getIntExtra(PARAM_FOLDER_ID, -1)
        presenter.setFolderId(folderId)
        findViewById<View>(R.id.btn_delete_folder).setOnClickListener { presenter.deleteFolder(folderId) }
        // A file the user picks is uploaded, then added to the folder by its uploaded address
        findViewById<View>(R.id.btn_add_attachment).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_PICK_FILE)
        }
        presenter.fetchFolderDetail(folderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful pick that carries a uri is uploaded.
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || uri == null) return
        // If no file path is found for the uri, nothing is uploaded.
        val file = File(FileUtils.getFilePath(this, uri.toString()) ?: return)
        findViewById<View>(R.id.progress).visibility = View.VISIBLE
        UploadTask(file, presenter.dataManager.accessToken).apply {
            setProgressListener(object : ProgressListener {
                // The uploaded file is added to this folder, and the presenter then calls
                // showAttachmentAdded, which fetches the detail again.
                override fun onSuccess(attachment: Attachment) = presenter.addAttachment(intent.getIntExtra(PARAM_FOLDER_ID, -1), attachment)
                override fun onProgress(value: Long?) {}
                override fun onError(exception: Exception) = showToast(exception.message)
            })
        }.execute()
    }

    override fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail) {
        findViewById<TextView>(R.id.tv_folder_name).text = folderDetail.name
        // The old rows are cleared first, so a refetch never leaves duplicates.
        attachments.clear()
        attachments.addAll(folderDetail.attachments)
        list.adapter?.notifyDataSetChanged()
    }

    override fun showAttachmentAdded() {
        showToast(getString(R.string.attachment_added))
        presenter.fetchFolderDetail(intent.getIntExtra(PARAM_FOLDER_ID, -1))
    }

    override fun hideUploadProgress() = dismissProgress()

    override fun showFolderDeleted() {
        showToast(getString(R.string.folder_deleted))
        // RESULT_OK tells the screen that opened this one that the folder is gone.
        setResult(RESULT_OK)
        finish()
    }

    override fun showAttachmentDeleted() {
        showToast(getString(R.string.attachment_deleted))
        presenter.fetchFolderDetail(intent.getIntExtra(PARAM_FOLDER_ID, -1))
    }

    override fun onDestroy() {
        // Detaching first stops the presenter from calling back into a destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }

    /** A row a file: its name and download count; a tap opens it and counts a download, the bin deletes it. */
    private inner class AttachmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = attachments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val attachment = attachments[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.tv_file_name).text = attachment.fileName
            view.findViewById<TextView>(R.id.tv_download_count).text =
                getString(R.string.download_count, presenter.getDownloadCount(attachment.url))
            view.setOnClickListener {
                // The count is raised and the row redrawn, so the new number shows, and then the
                // url is opened by whatever app handles ACTION_VIEW.
                presenter.incrementDownloadCount(attachment.url)
                notifyItemChanged(holder.adapterPosition)
                startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(attachment.url)))
            }
            view.findViewById<View>(R.id.iv_delete).setOnClickListener {
                // After a delete the presenter calls showAttachmentDeleted, which fetches the
                // folder again.
                presenter.deleteAttachment(intent.getIntExtra(PARAM_FOLDER_ID, -1), attachment)
            }
        }
    }

    companion object {
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        private const val REQUEST_PICK_FILE = 1011
    }
}
