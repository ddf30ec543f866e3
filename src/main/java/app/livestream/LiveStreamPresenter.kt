/*
 * Contract between the live-classes view and its presenter. It covers paged listing and search,
 * the flags and credits notice from the latest page, download bookkeeping by content id, session
 * details and deletion.
 */
package app.livestream

import app.ui.login.MvpPresenter
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.videostore.content.ContentBaseModel

interface LiveStreamPresenter<V : LiveStreamView> : MvpPresenter<V> {
    /**
     * isFirst restarts paging from offset 0; itemId and itemType identify the batch or course
     * whose classes are listed.
     */
    fun fetchLiveClasses(isFirst: Boolean, search: String, itemId: Int, itemType: Int)
    fun canGoLive(): Boolean
    fun resetState()
    fun getCreditsStatus(): CreditsExhaustedMessage?
    fun getDownloadStatus(id: String): Int
    fun cancelDownload(id: String)
    fun updateDownloadStatus(contentBaseModel: ContentBaseModel, itemId: Int)
    fun setLiveProgress(inProgress: Boolean)
    fun startLiveSession(showDetails: Boolean, sessionId: Int, isAgora: Int)
    fun deleteContent(contentBaseModel: ContentBaseModel)
    fun isBatchLocked(): Boolean
    fun isFacultyAccess(): Boolean
    fun isLiveActive(): Boolean
    fun isLoading(): Boolean
    /**
     * Both reflect the last fetchLiveClasses request. In the implementation, more turns false once
     * a page is short.
     */
    fun hasMore(): Boolean
}
