/*
 * Sends new or edited notifications and SMS length queries to the data manager and passes the
 * results to a NotificationView. Each request runs on the io scheduler, delivers on the ui
 * scheduler, and is added to the shared CompositeDisposable. Success handlers hide loading and
 * notify the view. Error handlers hide loading, put the request inputs into a Bundle, and pass it
 * to handleError with a type key. onRetry reads those same type and bundle keys back, so the
 * strings must match in both places.
 */
package e.a.a.u.c.notifysms

import android.os.Bundle
import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.sms.SmsCountModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.infty.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject

class NotificationPresenterImpl<V : NotificationView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationPresenter<V> {
    /**
     * The raw data string, not the parsed object, goes into the error bundle, so a retry parses it
     * again. A malformed string makes Gson throw while the request is being built, before
     * subscribe, so that failure reaches the caller instead of onCreateError.
     */
    override fun createNotification(data: String?) {
        getView().showLoading()
        getCompositeDisposable().add(
            getDataManager().createNotification(getDataManager().getAccessToken(), toJsonObject(data))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ onCreateSuccess(it) }, { onCreateError(data, it) })
        )
    }

    /**
     * Follows the same flow as createNotification, but the id goes to updateNotification and also
     * into the error bundle with the data.
     */
    override fun editNotification(data: String?, id: String?) {
        getView().showLoading()
        getCompositeDisposable().add(
            getDataManager().updateNotification(getDataManager().getAccessToken(), id, toJsonObject(data))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ onEditSuccess(it) }, { onEditError(data, id, it) })
        )
    }

    /**
     * Uses a strict comparison with the current instant: one minute ago gives true, and one minute
     * ahead or the exact same instant gives false.
     */
    override fun isBeforeNow(dateTimeCalendar: Calendar): Boolean {
        return dateTimeCalendar.time.before(Calendar.getInstance().time)
    }

    // Repeats the failed request with the data kept in the error bundle
    override fun onRetry(bundle: Bundle?, type: String?) {
        // Any type other than the two notification keys falls through and does nothing.
        when {
            type == "API_CREATE_NOTIFICATION" -> {
                createNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"))
            }
            type == "API_EDIT_NOTIFICATION" -> {
                editNotification(
                    bundle?.getString("PARAM_NOTIFICATION_DATA"),
                    bundle!!.getString("PARAM_NOTIFICATION_ID")
                )
            }
        }
    }

    /**
     * Create and edit success both show the same sent-successfully toast before calling onSuccess.
     */
    private fun onCreateSuccess(baseResponseModel: BaseResponseModel) {
        getView().hideLoading()
        getView().showToast(ClassplusApplication.instance.getString(R.string.sent_successfully))
        getView().onSuccess()
    }

    private fun onCreateError(data: String?, throwable: Throwable) {
        getView().hideLoading()
        val b = Bundle()
        b.putString("PARAM_NOTIFICATION_DATA", data)
        // A failure that is not a RetrofitException is passed as null, so for those handleError
        // gets only the bundle and type.
        handleError(if (throwable is RetrofitException) throwable else null, b, "API_CREATE_NOTIFICATION")
    }

    private fun onEditSuccess(baseResponseModel: BaseResponseModel) {
        getView().hideLoading()
        getView().showToast(ClassplusApplication.instance.getString(R.string.sent_successfully))
        getView().onSuccess()
    }

    private fun onEditError(data: String?, id: String?, throwable: Throwable) {
        getView().hideLoading()
        val b = Bundle()
        b.putString("PARAM_NOTIFICATION_DATA", data)
        b.putString("PARAM_NOTIFICATION_ID", id)
        handleError(if (throwable is RetrofitException) throwable else null, b, "API_EDIT_NOTIFICATION")
    }

    /**
     * A null string becomes an empty JsonObject, so the request still carries a body; any other
     * string is parsed by Gson.
     */
    private fun toJsonObject(jsonString: String?): JsonObject
    {
        return if (jsonString == null)
            JsonObject()
        else
            Gson().fromJson(jsonString, JsonObject::class.java)
    }


    /**
     * Unlike the notification calls, this does not call showLoading. Its handlers check
     * isViewAttached first and return if the view has detached.
     */
    override fun fetchSmsCount(message: String?, type: String) {
        getCompositeDisposable().add(
            getDataManager().countSmsLength(getDataManager().getAccessToken(), buildSmsCountBody(message, type))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ onSmsCountSuccess(it) }, { onSmsCountError(message, type, it) })
        )
    }

    private fun onSmsCountSuccess(smsCountModel: SmsCountModel) {
        if(!isViewAttached())
            return
        getView().hideLoading()
        // A response without detail leaves the view's count display unchanged.
        if (smsCountModel.smsCountDetailModel != null) {
            getView().showSmsCount(smsCountModel.smsCountDetailModel)
        }
    }

    private fun onSmsCountError(message: String?, type: String, throwable: Throwable?) {
        if(!isViewAttached())
            return
        getView().hideLoading()
        val b = Bundle()
        b.putString("param_message", message)
        b.putString("param_message_type", type)
        handleError(if (throwable is RetrofitException) throwable else null, b, "API_SMS_COUNT")
    }

    /**
     * A null or blank message is left out, and the type is upper-cased with the default locale.
     * For example, message "Hi" with type "text" gives {"message":"Hi","type":"TEXT"}, while
     * message "  " gives only {"type":"TEXT"}.
     */
    private fun buildSmsCountBody(message: String?, type: String): JsonObject {
        val jsonObject = JsonObject()
        message?.let {
            if(!it.isBlank())
                jsonObject.addProperty("message", message)
        }
        val msgType = type.toUpperCase()
        jsonObject.addProperty("type", msgType)
        return jsonObject
    }

    companion object
}
