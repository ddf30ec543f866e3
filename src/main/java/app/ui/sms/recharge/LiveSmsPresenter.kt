/*
 * Runs four requests, two recharges and two detail fetches, each sent with the stored access
 * token. Every request shows the loader, runs on the io scheduler and delivers on the ui
 * scheduler. If the view has detached, the result is dropped; otherwise the loader is hidden and
 * the matching view callback runs, or the error goes to handleError with a fixed tag. Recharge
 * failures also save their arguments in a Bundle under PARAM_ keys, which onRetry reads back, so
 * those keys and tags must match in both places.
 */
package app.ui.sms.recharge

import android.os.Bundle
import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LiveSmsPresenter<V : LiveSmsMvpView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    LiveSmsMvpPresenter<V> {

    override fun rechargeLive(paymentId: String, amount: Long, smsUnits: Long) {
        // The loader is shown before subscribing, and if the view detaches first, hideLoading is
        // never called here.
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.rechargeLiveVideo(dataManager.accessToken, buildLiveRechargeParams(paymentId, amount, smsUnits))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponseModel ->
                    if (!isViewAttached) return@subscribe
                    // The response body is not used; reaching this callback is what counts as a
                    // successful live recharge.
                    mvpView.hideLoading()
                    mvpView.showLiveRechargeSuccess()

                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // The bundle keeps the original arguments, so a retry resends the same payment
                    // id, amount and units.
                    val bundle = Bundle().apply {
                        putString("PARAM_PAYMENT_ID", paymentId)
                        putLong("PARAM_AMOUNT", amount)
                        putLong("PARAM_SMS_UNITS", smsUnits)
                    }
                    handleError(throwable as? RetrofitException, bundle, "API_RECHARGE_LIVE")
                }))

    }

    /**
     * Builds the live recharge body: paymentId "p1", amount 500 and units 20 give
     * {"paymentId":"p1","totalAmount":500,"credits":20}.
     */
    fun buildLiveRechargeParams(paymentId: String, amount: Long, smsUnits: Long): JsonObject {
        return JsonObject().apply {
            addProperty("paymentId", paymentId)
            addProperty("totalAmount", amount)
            addProperty("credits", smsUnits)
        }
    }

    /**
     * Takes the same inputs as the live body, but the units go under rechargedSMS instead of
     * credits.
     */
    fun buildSmsRechargeParams(paymentId: String, amount: Long, smsUnits: Long): JsonObject {
        return JsonObject().apply {
            addProperty("paymentId", paymentId)
            addProperty("totalAmount", amount)
            addProperty("rechargedSMS", smsUnits)
        }
    }

    override fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.createSmsRecharge(dataManager.accessToken, buildSmsRechargeParams(paymentId, amount, smsUnits))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponseModel ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.showSmsRechargeSuccess()

                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // Saved under the same keys as the live recharge, so onRetry reads either one
                    // the same way.
                    val bundle = Bundle().apply {
                        putString("PARAM_PAYMENT_ID", paymentId)
                        putLong("PARAM_AMOUNT", amount)
                        putLong("PARAM_SMS_UNITS", smsUnits)
                    }
                    handleError(throwable as? RetrofitException, bundle, "API_RECHARGE_SMS")
                }))

    }

    override fun fetchLiveData() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getLiveRechargeDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ liveStreamResponse ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.showLiveStream(liveStreamResponse)

                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // Fetch failures save no bundle, since a retry needs no arguments.
                    handleError(throwable as? RetrofitException, null, "API_GET_LIVE_DATA")
                }))

    }

    override fun fetchSmsData() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getSmsDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ smsDetailsModel ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // Only the inner smsDetailsData is passed on, and the view accepts it as null.
                    mvpView.showSmsDetails(smsDetailsModel.smsDetailsData)

                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    handleError(throwable as? RetrofitException, null, "API_GET_SMS_DATA")
                }))

    }

    companion object {}

    // repeats the failed request identified by the tag, using the values saved in the bundle
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Unknown tags do nothing. The recharge branches expect a bundle holding PARAM_PAYMENT_ID,
        // as saved by the error handlers. A missing amount or units key reads back as 0 through
        // Bundle.getLong.
        when (tag) {
            "API_GET_LIVE_DATA" -> fetchLiveData()
            "API_GET_SMS_DATA" -> fetchSmsData()
            "API_RECHARGE_LIVE" -> {
                val paymentId = bundle!!.getString("PARAM_PAYMENT_ID")!!
                val amount = bundle.getLong("PARAM_AMOUNT")
                val smsUnits = bundle.getLong("PARAM_SMS_UNITS")
                rechargeLive(paymentId, amount, smsUnits)
            }
            "API_RECHARGE_SMS" -> {
                val paymentId = bundle!!.getString("PARAM_PAYMENT_ID")!!
                val amount = bundle.getLong("PARAM_AMOUNT")
                val smsUnits = bundle.getLong("PARAM_SMS_UNITS")
                rechargeSms(paymentId, amount, smsUnits)
            }
        }

    }
}
