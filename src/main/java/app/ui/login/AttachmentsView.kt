package app.ui.login

/** What a homework screen asks about its attachments: the batch they belong to, the link to open one, its local file. */
interface AttachmentsView {
    fun getAttachmentBatchCode(): String? = null

    fun getAttachmentLink(attachment: String): String

    fun getAttachmentPath(attachment: String): String
}
