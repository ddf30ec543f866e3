package app.coupon.redemption;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import g.a.b_2;

import javax.inject.Provider;

public final class CouponUsageDetailsPresenterFactory<V extends UsageResultView> implements b_2<UsagePresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<i.e.a0.a> compositeDisposableProvider;

    public CouponUsageDetailsPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public UsagePresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends UsageResultView> CouponUsageDetailsPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        return new CouponUsageDetailsPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends UsageResultView> UsagePresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        return new UsagePresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
