/*
 * Declares what the content list screen asks of its presenter: paged and searchable loading of
 * folder content, a course event post, and offline download add, remove and status lookups, with
 * paging and search state kept between calls.
 */
package app.course.content

import app.ui.login.MvpPresenter
import app.ui.login.MvpView
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/**
 * Presenter interface for CourseContentFragment.
 * Handles content loading with pagination and search.
 */
interface ContentListPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadContentList(folderId: Int, courseId: Int?, isFreeContentFlag: Int?)
    fun fetchContentInfo(courseId: Int, contentId: Int, contentType: Int, folderId: Int)
    fun hasMoreContent(): Boolean
    fun resetPagination()
    fun setSearchText(searchText: String?)
    fun getSearchText(): String?

    fun isLoadingContent(): Boolean
    /**
     * A non-null quizIds makes the stored entry a document rather than a video.
     */
    fun downloadContentOffline(model: ContentBaseModel, topicId: Int, quizIds: String? = null)
    fun removeDownload(downloadId: String)
    fun getDownloadStatus(id: String): Int
}
