/*
 * Presenter contract to recharge live or SMS with a payment id, an amount and units, and to load
 * each one's details.
 */
package app.ui.sms.recharge

import app.ui.login.MvpPresenter
import app.ui.login.MvpView

interface LiveSmsMvpPresenter<V : MvpView> : MvpPresenter<V> {

    fun rechargeLive(paymentId: String, amount: Long, smsUnits: Long)

    fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long)

    fun fetchLiveData()

    fun fetchSmsData()

}
