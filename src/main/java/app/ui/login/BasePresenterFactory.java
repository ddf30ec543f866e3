/*
 * Builds a BasePresenter for Dagger from three providers: a data manager, a scheduler source and
 * an RxJava disposable container. Each get() pulls one value from every provider and hands them to
 * newInstance. The static create wraps the providers, and newInstance builds a presenter from
 * values the caller already holds.
 */
package app.ui.login;

import co.classplus.app.ui.base.BasePresenter;

import app.data.repository.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.attestation.rx.SchedulerProvider;

public final class BasePresenterFactory<V extends MvpView> implements Factory<BasePresenter<V>> {
    public final Provider<AppDataManager> apiProvider;
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeProvider;
    public final Provider<SchedulerProvider> resourceProvider;

    /**
     * Arguments arrive as data manager, scheduler, then disposable container, which is the order
     * newInstance expects.
     */
    public BasePresenterFactory(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        this.apiProvider = provider;
        this.resourceProvider = provider2;
        this.compositeProvider = provider3;
    }

    @Override
    public BasePresenter<V> get() {
        // Every call asks each provider again, so whether presenters share dependencies depends on
        // the providers' scopes, not on this factory.
        return newInstance((AppDataManager) this.apiProvider.get(), (SchedulerProvider) this.resourceProvider.get(), (io.reactivex.disposables.CompositeDisposable) this.compositeProvider.get());
    }

    public static <V extends MvpView> BasePresenterFactory<V> create(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        return new BasePresenterFactory(provider, provider2, provider3);
    }

    public static <V extends MvpView> BasePresenter<V> newInstance(AppDataManager appDataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new BasePresenter(appDataManager, schedulerProvider, compositeDisposable);
    }
}
