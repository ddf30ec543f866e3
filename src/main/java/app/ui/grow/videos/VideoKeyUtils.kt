package app.ui.grow.videos

/** Builds the parts of an uploaded video's storage key. */
object VideoKeyUtils {

    // The video file's extension with its dot (".mp4"), else "" for a title without one
    @JvmStatic
    fun getSuffix(videoTitle: String?): String {
        val name = videoTitle?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot > 0 && dot < name.length - 1) name.substring(dot) else ""
    }
}
