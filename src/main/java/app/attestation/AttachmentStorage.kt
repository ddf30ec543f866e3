package app.attestation

import android.content.Context
import android.os.Environment
import co.classplus.app.data.model.notices.history.Attachment
import java.io.File

/** Where downloaded attachments are kept (a folder of the app's own files), and where pictures are saved for the gallery. */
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

        // The app's folder in the shared Pictures folder (made if missing), else null
        @JvmStatic
        fun getDirectory(context: Context): String? {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(co.stan.infty.R.string.app_name))
            return if (dir.isDirectory || dir.mkdirs()) dir.path else null
        }
    }
}
