package app.course.content

import app.ui.login.MvpView
import co.classplus.app.data.model.videostore.content.GetBatchContentModel

/**
 * View interface for CourseContentFragment.
 * Handles content list with pagination and purchase flow.
 */
interface ContentListView : MvpView {
    fun showContentList(contentModel: GetBatchContentModel.BatchContentModel)
    override fun showError(message: String)
    fun onPurchaseDone()
}
