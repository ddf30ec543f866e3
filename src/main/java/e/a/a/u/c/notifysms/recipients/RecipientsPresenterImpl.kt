/*
 * Loads notification recipients from the data manager on the io scheduler. The whole model is
 * passed to a RecipientsView on the ui scheduler, and the loading indicator shown at the start is
 * hidden.
 */
package e.a.a.u.c.notifysms.recipients

import app.data.repository.AppDataManager
import app.attestation.rx.SchedulerProvider
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RecipientsPresenterImpl<V : RecipientsView> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecipientsPresenter<V> {

    override fun fetchRecipients() {
        getView().showLoading()
        getCompositeDisposable().add(
            getDataManager().getNotificationReceivers(getDataManager().getAccessToken(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({onRecipientsSuccess(it)}, {onRecipientsError(it)})
        )
    }

    private fun onRecipientsSuccess(notificationRecipientsModel: NotificationRecipientsModel) {
        // Returns without touching the view if it detached before the reply arrived.
        if(!isViewAttached())
            return
        getView().hideLoading()
        getView().showRecipients(notificationRecipientsModel)
    }

    private fun onRecipientsError(throwable: Throwable) {
        if(!isViewAttached())
            return
        getView().hideLoading()
        // A null bundle goes to handleError because the request has no inputs to keep; a failure
        // that is not a RetrofitException is passed as null.
        handleError(if(throwable is RetrofitException) throwable else null, null, "API_GET_NOTIFICATION_RECIPIENTS")
    }
}
