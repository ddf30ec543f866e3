/*
 * Contract a video screen implements so callers can query fullscreen, playing and ready state,
 * save or report playback progress with extra data, read a position that may be null, and show
 * download options or status text.
 */
package app.course.content

import co.classplus.app.data.model.videostore.content.ContentBaseModel

interface VideoContentView {
    fun isFullScreen(): Boolean
    fun isPlaying(): Boolean
    fun hideControls()
    fun savePlaybackPosition(
        position: Int,
        videoModel: ContentBaseModel,
        duration: Long,
        extraData: String,
    )
    fun closeActivity()
    fun isPlayerReady(): Boolean
    fun refreshContent()
    fun getPlaybackPosition(): Long?
    fun updateProgress(
        position: Int,
        duration: Long,
        status: Int,
        extraData: String,
    )
    fun showDownloadOption(pdfLink: String, isDownloadEnabled: Boolean)
    fun showStatusMessage(
        statusMessage: String,
        showProgressBar: Boolean,
    )
}
