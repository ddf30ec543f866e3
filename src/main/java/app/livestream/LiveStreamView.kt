/*
 * Callbacks through which the live-classes presenter hands results back. They carry a page of the
 * listing flagged as first or later, one session's details, the credits-exhausted notice, and a
 * request to reload after a delete.
 */
package app.livestream

import app.ui.login.MvpView
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** The live-classes tab of a batch or course. */
interface LiveStreamView : MvpView {
    /**
     * isFirst is true when the presenter restarted paging at offset 0, so this listing starts the
     * list.
     */
    fun onLiveClassListed(listing: LiveClassListingResponse, isFirst: Boolean)
    fun onLiveClassInfo(data: LiveClassInfoDataModel, sendMessageOnBack: Boolean)
    fun showCreditsExhaustedInfo(message: CreditsExhaustedMessage)
    fun confirmDelete(contentBaseModel: ContentBaseModel, isOnline: Boolean)
    /**
     * Called after a successful delete, and when a failed delete is retried.
     */
    fun reloadList()
}
