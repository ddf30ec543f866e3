package app.course.overview2

import android.os.Bundle
import app.ui.login.MvpPresenter
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** What the course overview screen asks of its presenter (CourseOverviewPresenter). */
interface BasePresenter2<V : CourseOverviewView> : MvpPresenter<V> {
    fun loadCourseList(courseId: Int, url: String)
    fun setLikeStatus(courseId: Int, status: Int)
    fun addCourseToLibrary(courseId: Int)
    fun loadOverview(courseId: Int, toStoreEvent: Boolean, fromSearch: Int? = null)
    fun fetchAgoraSession(sessionId: Int, scheduled: Boolean)
    fun loadUpcoming(reset: Boolean, tutorId: Int, domainFlag: Boolean?)
    fun loadMaxDiscount(couponCourseId: Int)
    fun loadCoupons(reset: Boolean, courseId: Int)
    fun loadCouponsForCourse(couponCourseId: Int)
    fun applyCoupon(code: String, courseId: Int, redeemId: String?)
    fun redeemCoupon(code: String, redeemId: String)
    fun onRetry(bundle: Bundle?, tag: String?)
    fun isLoading(): Boolean
    fun setLoading(isLoading: Boolean)
    fun setHasMore(hasMore: Boolean)
    fun hasMore(): Boolean
    fun saveContent(contentBaseModel: ContentBaseModel, courseId: Int, folderId: String?)
    fun getStoredValue(id: String): Int
    fun setAuthId(id: String)
}
