package app.attestation

import android.os.Handler
import android.os.Looper
import app.ui.shared.upload.ProgressListener
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.Attachment
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.net.URLConnection

/** Uploads a file: asks the server for a signed URL, PUTs the bytes there and reports the uploaded file on the main thread. */
class UploadTask(private val file: File, private val token: String?) {
    private var listener: ProgressListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setProgressListener(listener: ProgressListener) {
        this.listener = listener
    }

    fun execute() {
        Thread {
            try {
                val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                val params = JsonObject().apply { addProperty("fileName", file.name); addProperty("contentType", type); addProperty("count", 1) }
                val target = ClassplusApplication.instance.getDataManager().getS3SignedUrl(token, params).execute().body()?.data?.firstOrNull()
                    ?: throw IOException("No upload URL")
                val put = Request.Builder().url(target.uploadSignedUrl).put(RequestBody.create(MediaType.parse(type), file)).build()
                OkHttpClient().newCall(put).execute().use { if (!it.isSuccessful) throw IOException("Upload failed: " + it.code()) }
                val attachment = Attachment().apply { url = target.url; fileName = file.name; format = file.extension }
                main.post { listener?.onSuccess(attachment) }
            } catch (e: Exception) {
                main.post { listener?.onError(e) }
            }
        }.start()
    }
}
