/*
 * Declares the callbacks a screen implements so a presenter can push cart contents, gateway and
 * signed-payload data, payment status, tab-order settings, messages, and loading, submit and retry
 * state to it.
 */
package app.course.overview

import app.ui.login.MvpView
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadData

interface BundleCartView : MvpView {
    fun showCart(cart: DataCart)
    fun showEmptyState()
    fun showGateways(gateways: GatewaysPayloadResponse)
    fun showSignedPayload(signedPayload: SignedPayloadData)
    fun showSurvey(surveyHash: String)
    /**
     * The response code is nullable, so implementations must cope with a status and message that
     * carry no code.
     */
    fun showPaymentStatus(status: String, statusMessage: String, responseCode: Int?)
    /**
     * The position is nullable, so implementations must handle the case where no option is given.
     */
    fun showSelectedOption(position: Int?)
    fun showTabsOrderSettings(orderSettings: BatchTabsOrderSettings)
    fun showBatchTabsOrder(tabsOrderSettings: BatchTabsOrderSettings)
    fun showMessage(msg: String)
    fun showCartLoading()
    fun hideCartLoading()
    fun setSubmitEnabled(enabled: Boolean)
    fun showSuccess()
    fun showRetry()
}
