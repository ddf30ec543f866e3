/*
 * Reacts to a document download. onError delegates to onFailure, so both paths show the same toast
 * and open the PDF viewer with the attachment URL as an extra. Success shows a confirmation toast
 * and marks the model with status 3. It then reports the saved path through the adapter's listener
 * at the adapter's current position, and only then opens the file from that path.
 */
package app.course.content

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.attestation.FileUtils
import app.ui.common.listener.DownloadListener
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.stan.infty.R
import java.io.File

/**
 * Handles the result of a document download: opens the downloaded file on success,
 * falls back to the in-app PDF viewer for [attachment] on failure.
 */
class DocumentDownloadListener(
    private val context: Context,
    private val model: ContentBaseModel,
    private val adapter: ContentAdapter,
    private val attachment: Attachment,
) : DownloadListener {

    override fun onError(errorMessage: String) {
        onFailure(errorMessage)
    }

    override fun onFailure(errorMessage: String) {
        Toast.makeText(context, context.getString(R.string.downloading_failed_try_again), Toast.LENGTH_SHORT).show()
        context.startActivity(Intent(context, PdfViewerActivity::class.java).apply {
            putExtra("PARAM_DOC_URL", attachment.url)
        })
    }

    override fun onSuccess(downloadFilePath: String) {
        Toast.makeText(context, context.getString(R.string.file_successfully_downloaded_msg), Toast.LENGTH_SHORT).show()
        // The model already carries status 3 when the adapter listener receives it.
        model.status = 3
        adapter.listener.onVideoProgress(model, adapter.position, downloadFilePath)
        FileUtils.openFile(context, File(downloadFilePath))
    }
}
