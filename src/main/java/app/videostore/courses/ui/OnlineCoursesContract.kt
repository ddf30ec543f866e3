/*
 * Presenter contract for fetching online courses by refresh flag, search text and optional
 * keyword, level and integer ID sets, with loading and has-more flags alongside.
 */
package app.videostore.courses.ui

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface OnlineCoursesContract<V : MvpView?> : MvpPresenter<V> {
    fun getOnlineCourses(
        isRefresh: Boolean, searchQuery: String?,
        keyword: String? = null,
        level: Int? = null,
        filters: HashSet<Int> = HashSet(),
        categories: HashSet<Int> = HashSet()
    )

    fun isLoading(): Boolean

    fun hasMore(): Boolean

    fun setLoading(loading: Boolean)
}
