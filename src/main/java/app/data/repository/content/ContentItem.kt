package app.data.repository.content

/** A course content item kept on the device for offline use (the data manager's content store), with its limits and download state. */
class ContentItem(
    val id: String,
    val name: String?,
    val description: String?,
    var status: Int?,
    var contentType: String,
    val url: String?,
    val courseId: Int,
    val vidKey: String?,
    val duration: Long?,
    val courseName: String?
) {
    var host: String? = null
    var lastSeek: Long? = null
    var videoCountAvailable: Int = -1
    var videoDurationAvailable: Long? = null
    var videoMaxDuration: Long? = null
    var videoMaxCount: Int? = null
    var isVideoMaxDuration: Int? = null
    var videoMaxCountFlag: Int = 0
    var videoMaxDurationFlag: Int = 0
    var securedDownloads: Int? = null
    var completedPercent: Int = -1
    var completedTime: Long = -1
    var lastWatchedPosition: String? = null
    var lastWatchedTime: String? = null
    var downloadStatus: String? = null
    var downloadProgress: String? = null
    var folderId: String? = null
    var allowOutsidePdfDownload: Int? = null

    // The same flags and type as the course content list names them, and its download's own fields
    var videoMaxCountEnabled: Int
        get() = videoMaxCountFlag
        set(value) { videoMaxCountFlag = value }
    var videoMaxDurationEnabled: Int
        get() = videoMaxDurationFlag
        set(value) { videoMaxDurationFlag = value }
    var type: String
        get() = contentType
        set(value) { contentType = value }
    var allowOutsideAppPdfDownload: Int?
        get() = allowOutsidePdfDownload
        set(value) { allowOutsidePdfDownload = value }
    var progress: Int = -1
    var playbackPosition: Long = -1
    var fileSize: String? = null
    var downloadId: String? = null
    var fileName: String? = null
    var filePath: String? = null
    var documentName: String? = null
    // as the offline downloads view model names it
    var isAllowOutSideAppPdfDownload: Int?
        get() = allowOutsidePdfDownload
        set(value) { allowOutsidePdfDownload = value }
    // Video-watch tracking of a downloaded video: what was watched on the device, and how much of it the server has
    val contentId: String get() = id
    var totalDuration: Long = 0
    var syncedDuration: Long = 0
    var totalViewCount: Int = 0
    var syncedViewCount: Int = 0
}
