/*
 * Declares the callbacks the course overview presenter uses to show the overview, coupons, cart,
 * gateways, payment start and results, plus a context for reading strings.
 */
package app.course.overview

import android.content.Context
import app.ui.login.MvpView
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadData
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel

interface OnlineOverviewView : MvpView {

    /**
     * Receives the overview together with the data manager's saved states.
     */
    fun showOverview(overviewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States)

    fun onSubscribeSuccess()

    fun showCoupons(coursecoupons: CourseCouponsModel?)

    fun showSignedPayload(signedPayload: SignedPayloadData)

    /**
     * All three values may be null, as they are taken from the created cart.
     */
    fun startPayment(orderId: String?, gatewayOrderId: String?, gatewayTimeout: Int?)
    fun showCart(dataCart: DataCart)
    fun showGateways(gatewaysPayloadResponse: GatewaysPayloadResponse)
    override fun showError(message: String?)
    fun showMessage(message: String?)
    fun showErrorMessage(message: String?)
    /**
     * Used by the presenter to read the some_error string.
     */
    val context: Context
}
