package ui.tutor.batch.info;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import g.a.b_2;

import javax.inject.Provider;

public final class BatchInfoPresenterFactory<V extends BatchInfoMvpView> implements b_2<BatchInfoPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<i.e.a0.a> compositeDisposableProvider;

    public BatchInfoPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BatchInfoPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends BatchInfoMvpView> BatchInfoPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        return new BatchInfoPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends BatchInfoMvpView> BatchInfoPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        return new BatchInfoPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
