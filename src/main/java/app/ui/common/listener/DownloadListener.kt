package app.ui.common.listener

/** The end of a file's download as the course content list takes it: the saved file's path, or why it failed. */
interface DownloadListener : com.learning.app.ui.common.attachment.listener.DownloadListener {
    fun onFailure(errorMessage: String)

    fun onSuccess(downloadFilePath: String)

    override fun onComplete(path: String) = onSuccess(path)
}
