package app.attestation

import android.content.Context
import co.classplus.app.data.model.notices.history.Attachment
import java.io.File

/** Where downloaded attachments are kept: a folder of the app's own files. */
class AttachmentStorage {
    companion object {
        @JvmStatic
        fun getStorageDirectory(context: Context): String? {
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "attachments")
            return if (dir.isDirectory || dir.mkdirs()) dir.absolutePath else null
        }

        // The downloaded file of an attachment (named as the last part of its URL), or null if it is not there
        @JvmStatic
        fun getAttachmentFile(context: Context, attachment: Attachment): File? {
            val dir = getStorageDirectory(context) ?: return null
            val file = File(dir, attachment.url?.substringAfterLast('/') ?: return null)
            return if (file.exists()) file else null
        }
    }
}
