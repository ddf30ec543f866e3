/*
 * Declares the callbacks through which the presenter updates the course detail screen. They cover
 * progress and errors, checkout data, order creation, signed payloads and payment gateways, course
 * edits, publishing and deletion, tab settings, surveys, subscriptions and instalment alerts.
 * getViewContext gives the presenter a Context without it holding the screen itself.
 */
package app.course.overview

import android.content.Context
import app.ui.login.MvpView
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadData

/** The course detail screen as its checkout and course-actions presenter (CourseOverviewPresenter) drives it. */
interface CourseOverviewMvpView : MvpView {
    fun showProgressDialog()
    fun hideProgressDialog()
    fun getViewContext(): Context
    fun onError(message: String?)
    fun showInfoDialog(message: String?, button: String)
    fun onCheckoutDataReceived(cart: DataCart?)
    /**
     * All three arguments are nullable, so an implementation must handle an order that comes
     * without gateway details.
     */
    fun onOrderCreated(orderId: String?, gatewayOrderId: String?, gatewayTimeout: Int?)
    fun onSignedPayloadReceived(signedPayload: SignedPayloadData)
    fun onCourseUpdated()
    fun onPublishStatusChanged(isOpenModal: Boolean)
    fun onCourseDeleted()
    fun onCourseTabsFetched(tabs: BatchTabsOrderSettings)
    fun openSurvey(surveyHash: String)
    fun onPaymentGatewaysFetched(gateways: GatewaysPayloadResponse)
    fun onCourseSubscribed()
    fun onBatchTabsOrderFetched(tabsOrder: BatchTabsOrderSettings)
    fun onInstallmentAlertSent(sent: Boolean)
}
