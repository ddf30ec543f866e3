/*
 * Upload callbacks: the attachment on success, progress values, or the failure.
 */
package app.ui.shared.upload

import co.classplus.app.data.model.notices.history.Attachment

interface ProgressListener {
    fun onSuccess(attachment: Attachment)
    fun onProgress(value: Long?)
    fun onError(exception: Exception)
}
