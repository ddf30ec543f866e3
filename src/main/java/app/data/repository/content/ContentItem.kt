package app.data.repository.content

/** A content item kept for offline use: what it is, where it is fetched from and its download status. */
class ContentItem(
    val id: String,
    val name: String?,
    var fileName: String?,
    val sourceType: Int?,
    var contentType: String?,
    val url: String?,
    val courseId: Int,
    val vidKey: String?,
    var status: Int,
    val courseName: String?
) {
    var videoMaxCount: Int? = null
    var isVideoMaxDuration: Int? = null
    var isAllowOutSideAppPdfDownload: Int? = null
}
