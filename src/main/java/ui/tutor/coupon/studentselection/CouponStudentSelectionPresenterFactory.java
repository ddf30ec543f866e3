/*
 * Creates CouponStudentSelectionPresenter objects for Dagger from three stored providers: a data
 * manager, a scheduler provider and a CompositeDisposable. The constructor and create only store
 * the providers and do no other work. get pulls one value from each provider and passes them to
 * newInstance. newInstance constructs a new presenter on every call, so this factory never hands
 * out a cached one.
 */
package ui.tutor.coupon.studentselection;

import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponStudentSelectionPresenterFactory<V extends CouponStudentSelectionMvpView> implements Factory<CouponStudentSelectionPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public CouponStudentSelectionPresenterFactory(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CouponStudentSelectionPresenter<V> get() {
        // The three providers are asked again on each call, so the presenter receives whatever
        // instances they return at that moment.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * V is carried only into the return type; which providers are stored does not depend on it.
     */
    public static <V extends CouponStudentSelectionMvpView> CouponStudentSelectionPresenterFactory<V> create(Provider<AppDataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new CouponStudentSelectionPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Builds a presenter straight from ready dependencies, for callers that already hold them and
     * have no providers.
     */
    public static <V extends CouponStudentSelectionMvpView> CouponStudentSelectionPresenter<V> newInstance(AppDataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new CouponStudentSelectionPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
