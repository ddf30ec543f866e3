/*
 * Exposes attachment data to a screen by combining three injected collaborators. Kotlin delegation
 * forwards the ApiResponseHandler calls to base and the AttachmentsView calls to attachments, and
 * several overrides forward explicitly to the same objects. The presenter keeps a batch code set
 * by the caller and reads the attachment limit from dataManager. The init block registers this
 * object with base, so base can call back once construction is done.
 */
package app.homework.attachments

import app.data.repository.AppDataManager
import app.ui.login.ApiResponseHandler
import app.ui.login.AttachmentsHelper
import app.ui.login.AttachmentsView
import app.ui.login.SessionViewModel
import androidx.lifecycle.ViewModel as d0
import rebus.permissionutils.PermissionEnum as c
import java.util.Calendar
import javax.inject.Inject

class AttachmentsPresenter @Inject constructor(val dataManager: AppDataManager, private val base: SessionViewModel,
                                               private val attachments: AttachmentsHelper)
    : d0(), ApiResponseHandler by base, AttachmentsView by attachments {
    /**
     * Null until setBatchCode is called, so getAttachmentBatchCode returns null before that.
     */
    private var batchCode: String? = null

    init {
        base.setResponseHandlerListener(this)
    }

    fun setBatchCode(batchCode: String) {
        this.batchCode = batchCode
    }

    override fun getAttachmentBatchCode(): String? {
        return batchCode
    }

    fun getAttachmentLimit(): Int {
        return dataManager.getAttachmentLimit()
    }

    override fun getAttachmentLink(attachment: String): String {
        return attachments.getAttachmentLink(attachment)
    }

    /**
     * Builds the date of cal at hour:minute, with seconds and milliseconds left at the current
     * moment, and returns true if that instant has already passed. For example, cal on today's
     * date with 9 and 30 gives true when checked at 10:00, while 11 and 0 gives false.
     */
    fun isBeforeTime(cal: Calendar, hour: Int, minute: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val currentCal = Calendar.getInstance()
        return calendar.time.before(currentCal.time)

    }

    override fun requestPermissions(vararg permissions: String?): List<c> {
        return base.requestPermissions(*permissions)
    }

    override fun isPermissionGranted(): Boolean = base.isPermissionGranted()

    override fun getAttachmentPath(attachment: String): String = attachments.getAttachmentPath(attachment)
}
