/*
 * Creates UsagePresenter objects for Dagger from three stored providers: a data manager, a
 * scheduler provider and a CompositeDisposable. create and the constructor only keep the
 * providers. get reads one value from each provider and passes them to newInstance. newInstance
 * calls the presenter constructor, so every get yields a separate presenter.
 */
package app.coupon.redemption;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponUsageDetailsPresenterFactory<V extends UsageResultView> implements Factory<UsagePresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public CouponUsageDetailsPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public UsagePresenter<V> get() {
        // All three providers are queried again on every call; the presenter gets whatever they
        // hand out at that moment.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * The type parameter is carried only into the return type and has no effect on which providers
     * are stored.
     */
    public static <V extends UsageResultView> CouponUsageDetailsPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new CouponUsageDetailsPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Usable directly by code that already has the three dependencies in hand, skipping the
     * providers.
     */
    public static <V extends UsageResultView> UsagePresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new UsagePresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
