package app.ui.batches.list

import app.attestation.rx.SchedulerProvider
import app.data.repository.AppDataManager
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchesPresenter<V> @Inject constructor(
    dataManager: AppDataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchesMvpPresenter<V> {



}
