/*
 * Callbacks through which a presenter delivers SMS details (possibly null), live stream data and
 * the success of either recharge.
 */
package app.ui.sms.recharge

import app.ui.login.MvpView
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.sms.SmsDetailsModel

interface LiveSmsMvpView : MvpView {

    fun showSmsDetails(smsDetails: SmsDetailsModel.SmsDetailsData?)

    fun showLiveStream(response: LiveStreamResponseModel)

    fun showLiveRechargeSuccess()

    fun showSmsRechargeSuccess()

}
