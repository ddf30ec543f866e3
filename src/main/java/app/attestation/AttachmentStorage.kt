package app.attestation

import android.content.Context
import android.os.Environment

/** Where the app saves pictures for the gallery. */
object AttachmentStorage {
    // The app's folder in the shared Pictures folder (made if missing), else null
    fun getDirectory(context: Context): String? {
        val dir = java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(co.stan.infty.R.string.app_name))
        return if (dir.isDirectory || dir.mkdirs()) dir.path else null
    }
}
