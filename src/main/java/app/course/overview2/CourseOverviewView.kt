/*
 * Declares the calls through which the presenter hands the course overview screen its results: the
 * overview with the buyer's saved state, course lists, live sessions, upcoming lives, coupons, and
 * messages or alerts.
 */
package app.course.overview2

import app.ui.login.MvpView
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel

/** The course overview screen as its presenter (CourseOverviewPresenter) drives it. */
interface CourseOverviewView : MvpView {
    fun showCourseList(courseId: Int, courseList: CourseListModel.CourseList?)
    fun showMessage(message: String?)
    fun updateLikeStatus(status: Int)
    fun showCourseAdded()
    fun hideProgress()
    /**
     * states itself is never null, though its code and name may be, since
     * AppDataManager.overviewStates reads both from preferences with a null default.
     */
    fun showOverview(overviewModel: GetOverviewModel.OverViewModel?, states: GetOverviewModel.States)
    fun showAlert(message: String?)
    fun showLiveSession(session: CreateLiveSessionResponseModel.LiveSessionData, scheduled: Boolean)
    fun showUpcomingLives(reset: Boolean, list: ArrayList<UpcomingListResponseModel.UpcomingLiveModel>)
    fun showErrorMessage(message: String)
    fun showMaxDiscount(model: CourseMaxDiscountCouponModel)
    fun showPagedCoupons(reset: Boolean, model: CourseCouponsModel?)
    fun showCoupons(model: CourseCouponsModel?)
    /**
     * The coupon code is always given, while redeemId may be null.
     */
    fun onCouponApplied(code: String, redeemId: String?)
    fun onCouponRemoved(code: String, redeemId: String?)
}
