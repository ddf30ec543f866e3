/*
 * Dagger factory for FolderDetailPresenter, generic in the view type V. create stores the three
 * providers. get takes one value from each per call and passes them to newInstance, which calls
 * the presenter constructor with the data manager, scheduler provider and composite disposable in
 * that order.
 */
package app.ui.freeresources.folderdetail;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V only fixes the presenter's view type; no field or call here depends on it.
 */
public final class FolderDetailPresenterFactory<V extends FolderDetailView> implements Factory<FolderDetailPresenter<V>> {
    public final Provider<AppDataManager> appDataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public FolderDetailPresenterFactory(Provider<AppDataManager> appDataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.appDataManagerProvider = appDataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Each call yields a new presenter, and whether its dependencies are shared is decided by the
     * providers' scoping.
     */
    @Override
    public FolderDetailPresenter<V> get() {
        return newInstance(appDataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends FolderDetailView> FolderDetailPresenterFactory<V> create(Provider<AppDataManager> appDataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FolderDetailPresenterFactory<>(appDataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Static path for callers that already hold all three dependencies.
     */
    public static <V extends FolderDetailView> FolderDetailPresenter<V> newInstance(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new FolderDetailPresenter<V>(appDataManager, schedulerProvider, compositeDisposable);
    }
}
