/*
 * Creates CouponEditPresenter objects for Dagger from stored providers of a data manager, a
 * scheduler provider and a CompositeDisposable. The constructor and create only keep the providers
 * and do no other work. get pulls one value from each provider and passes them to newInstance.
 * newInstance builds a new presenter each time, so nothing is cached here.
 */
package app.coupon.manage;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailsPresenterFactory<V extends CouponEditResultView> implements Factory<CouponEditPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public CouponDetailsPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CouponEditPresenter<V> get() {
        // Each call asks all three providers again, so a presenter receives whatever instances
        // those providers return at that moment.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * V only shapes the returned type; the stored providers are the same whatever V is.
     */
    public static <V extends CouponEditResultView> CouponDetailsPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new CouponDetailsPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Lets code that already holds the three values build a presenter without going through
     * providers.
     */
    public static <V extends CouponEditResultView> CouponEditPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new CouponEditPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
