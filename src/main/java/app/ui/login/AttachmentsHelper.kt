package app.ui.login

import android.app.Application
import android.net.Uri
import java.io.File
import javax.inject.Inject

/**
 * An attachment is the URL of an uploaded file or the path of a file picked on the device. Its link is where it
 * opens; its path is its file on the device (an uploaded one is kept under the app's files, in "attachments").
 */
class AttachmentsHelper @Inject constructor(private val application: Application) : AttachmentsView {

    override fun getAttachmentLink(attachment: String): String =
        if (isUploaded(attachment)) attachment else Uri.fromFile(File(attachment)).toString()

    override fun getAttachmentPath(attachment: String): String {
        if (!isUploaded(attachment)) return File(attachment).absolutePath
        val name = Uri.parse(attachment).lastPathSegment ?: attachment.hashCode().toString()
        return File(File(application.filesDir, "attachments"), name).absolutePath
    }

    private fun isUploaded(attachment: String) = attachment.startsWith("http://") || attachment.startsWith("https://")
}
