package ui.tutor.batch.create;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import g.a.b_2;

import javax.inject.Provider;

public final class CreateBatchPresenterFactory<V extends CreateBatchMvpView> implements b_2<CreateBatchPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<i.e.a0.a> compositeDisposableProvider;

    public CreateBatchPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CreateBatchPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends CreateBatchMvpView> CreateBatchPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        return new CreateBatchPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends CreateBatchMvpView> CreateBatchPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        return new CreateBatchPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
