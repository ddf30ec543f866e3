/*
 * Creates CreateCouponPresenter objects for Dagger from stored providers of a data manager, a
 * scheduler provider and a CompositeDisposable. create and the constructor do nothing but keep the
 * providers. get takes one value from each provider and passes them to newInstance. newInstance
 * calls the presenter constructor, so every get yields a separate presenter.
 */
package ui.tutor.coupon.create;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCouponPresenterFactory<V extends CreateCouponMvpView> implements Factory<CreateCouponPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public CreateCouponPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CreateCouponPresenter<V> get() {
        // Each call queries the three providers again, so the presenter gets whatever instances
        // they supply at that moment.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * The type parameter affects only the return type; the providers kept are the same for every
     * V.
     */
    public static <V extends CreateCouponMvpView> CreateCouponPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new CreateCouponPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Lets code that already holds the three values build a presenter without going through
     * providers.
     */
    public static <V extends CreateCouponMvpView> CreateCouponPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new CreateCouponPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
