package ui.tutor.coupon.studentselection;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import g.a.b_2;

import javax.inject.Provider;

public final class CouponStudentSelectionPresenterFactory<V extends CouponStudentSelectionMvpView> implements b_2<CouponStudentSelectionPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<i.e.a0.a> compositeDisposableProvider;

    public CouponStudentSelectionPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CouponStudentSelectionPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends CouponStudentSelectionMvpView> CouponStudentSelectionPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<i.e.a0.a> compositeDisposableProvider) {
        return new CouponStudentSelectionPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends CouponStudentSelectionMvpView> CouponStudentSelectionPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, i.e.a0.a compositeDisposable) {
        return new CouponStudentSelectionPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
