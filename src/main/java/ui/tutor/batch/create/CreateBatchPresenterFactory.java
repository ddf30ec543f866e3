/*
 * Creates CreateBatchPresenter objects for Dagger from stored providers of a data manager, a
 * scheduler provider and a CompositeDisposable. The constructor and create just keep the
 * providers. get takes one value from each provider and passes them to newInstance. newInstance
 * builds a new presenter on every call.
 */
package ui.tutor.batch.create;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateBatchPresenterFactory<V extends CreateBatchMvpView> implements Factory<CreateBatchPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public CreateBatchPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CreateBatchPresenter<V> get() {
        // The providers are asked again on each call, so the presenter gets whatever they return
        // at that moment.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * V is carried only into the return type; the providers stored are the same for any V.
     */
    public static <V extends CreateBatchMvpView> CreateBatchPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CreateBatchPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Callers that already hold the three dependencies can build a presenter here without
     * providers.
     */
    public static <V extends CreateBatchMvpView> CreateBatchPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CreateBatchPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
