/*
 * Creates BatchInfoPresenter objects for Dagger from stored providers of a data manager, a
 * scheduler provider and a CompositeDisposable. The constructor and create only keep the
 * providers. get pulls one value from each provider and hands them to newInstance. newInstance
 * constructs a new presenter each time, so nothing is cached.
 */
package ui.tutor.batch.info;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchInfoPresenterFactory<V extends BatchInfoMvpView> implements Factory<BatchInfoPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public BatchInfoPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BatchInfoPresenter<V> get() {
        // All three providers are asked again per call; the presenter receives whatever they
        // return then.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * V only fixes the return type; the stored providers do not depend on it.
     */
    public static <V extends BatchInfoMvpView> BatchInfoPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BatchInfoPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Builds a presenter straight from ready dependencies, for callers that have no providers.
     */
    public static <V extends BatchInfoMvpView> BatchInfoPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new BatchInfoPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
