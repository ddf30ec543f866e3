package app.coupon.manage;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import g.a.b_2;

import javax.inject.Provider;

public final class CouponDetailsPresenterFactory<V extends CouponEditResultView> implements b_2<CouponEditPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<i.e.a0.a> compositeDisposableProvider;

    public CouponDetailsPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CouponEditPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends CouponEditResultView> CouponDetailsPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        return new CouponDetailsPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends CouponEditResultView> CouponEditPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        return new CouponEditPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
