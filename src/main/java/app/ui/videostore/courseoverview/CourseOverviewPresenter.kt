/*
 * Loads a course's details and submits a course purchase for the course overview screen, running
 * each network call on the io scheduler and handling its result on the ui scheduler. Each call
 * shows the loading state first; its success or error handler returns early if the view is gone,
 * and otherwise hides loading and updates the view. Failures other than a 406 on course detail go
 * to handleApiError with a bundle of the call's arguments and a tag, and onRetry reads that tag
 * and bundle back to repeat the same call.
 */
package app.ui.videostore.courseoverview

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.model.videostore.course.GetCourseDetailModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CourseOverviewPresenter<V: CourseOverviewMvpView> @Inject constructor(dataManager: AppDataManager,
                                                                            schedulerProvider: SchedulerProvider,
                                                                            compositeDisposable: CompositeDisposable):
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewMvpPresenter<V> {

    /**
     * courseData must be non-null on success; only its courseDetailModel is passed to the view.
     */
    private fun onCourseDetailSuccess(getCourseDetailModel: GetCourseDetailModel) {

        if (!isViewAttached) {
            return
        }

        mvpView.hideLoading()

        with(getCourseDetailModel) {
            mvpView.showCourseDetail(this.courseData!!.courseDetailModel)
        }
    }

    private fun onCourseDetailError(courseId: Int, throwable: Throwable) {

        if (!isViewAttached) {
            return
        }

        mvpView.hideLoading()

        // A 406 shows the server's errorMessage directly and builds no retry bundle; any other
        // failure goes to handleApiError, which receives null when the error is not a
        // RetrofitException.
        if (throwable is RetrofitException && throwable.statusCode == 406)
            mvpView.showError(throwable.errorMessage)
        else {
            // Only the course id is needed to repeat this request, stored under the key onRetry
            // reads for API_GET_COURSE_DETAIL.
            val bundle = Bundle().apply {
                this.putInt(PARAM_COURSE_ID, courseId)
            }
            handleApiError(throwable as? RetrofitException, bundle, API_GET_COURSE_DETAIL)
        }

    }

    private fun onPurchaseSuccess(model: SubscribeCartResponseModel) {

        if (!isViewAttached) {
            return
        }

        mvpView.hideLoading()
        mvpView.showPurchaseSuccess()
    }

    private fun onPurchaseError(courseId: Int, razorpayTransactionId: String, amount: Long, throwable: Throwable)  {
        if (!isViewAttached) {
            return
        }

        mvpView.hideLoading()

        // All three purchase arguments are saved so onRetry can resend the same request, under the
        // keys it reads back.
        val bundle = Bundle().apply {
            this.putInt(PARAM_COURSE_ID, courseId)
            this.putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
            this.putLong(PARAM_AMOUNT, amount)
        }

        handleApiError(throwable as? RetrofitException, bundle, API_PURCHASE_COURSE)

    }

    /**
     * For courseId 12, transaction id "t1" and amount 500 this builds
     * {"courseId":12,"paymentTransactionId":"t1","totalAmount":500}, the body sent to
     * subscribeCart.
     */
    fun buildPurchaseRequest(courseId: Int,
                             razorpayTransactionId: String?,
                             amount: Long): JsonObject {
        return JsonObject().apply {
            this.addProperty("courseId", courseId)
            this.addProperty("paymentTransactionId", razorpayTransactionId)
            this.addProperty("totalAmount", amount)
        }
    }

    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
        mvpView.showLoading()

        // The subscription is added to compositeDisposable alongside the presenter's others; the
        // access token is read at the moment the call is made.
        compositeDisposable.add(dataManager.subscribeCart(dataManager.accessToken,
                buildPurchaseRequest(courseId, razorpayTransactionId, amount))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onPurchaseSuccess(it) }, { onPurchaseError(courseId,
                        razorpayTransactionId, amount, it) }))

    }

    /**
     * Read straight from dataManager on the calling thread, with no network call.
     */
    override fun getCartItemCount(): Int = dataManager.cartItemCount

    override fun getCourseDetail(courseId: Int) {

        mvpView.showLoading()

        compositeDisposable.add(dataManager.getCourseDetail(dataManager.accessToken,
                courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {onCourseDetailSuccess(it)},
                        {onCourseDetailError(courseId, it)}
                ))
    }

    /**
     * Tags come from the error handlers above, and a tag not matched here does nothing; the bundle
     * must be the one built together with that tag.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when(tag) {
            API_GET_COURSE_DETAIL -> getCourseDetail(bundle!!.getInt(PARAM_COURSE_ID))
            API_PURCHASE_COURSE -> {
                val courseId = bundle!!.getInt(PARAM_COURSE_ID)
                val razorpayTransactionId = bundle.getString(PARAM_TRANSACTION_ID)!!
                val amount = bundle.getLong(PARAM_AMOUNT)
                purchaseCourse(courseId,
                        razorpayTransactionId,
                        amount)
            }
        }
    }

    /**
     * Bundle keys and retry tags shared by the error handlers and onRetry; each key must match on
     * both sides or a retry reads a default value instead.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        private const val PARAM_AMOUNT = "PARAM_AMOUNT"
        private const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
        private const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
    }

}
