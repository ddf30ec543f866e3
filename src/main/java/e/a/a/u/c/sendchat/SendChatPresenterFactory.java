/*
 * Dagger factory for SendChatPresenter. On every get call it pulls a data manager, a scheduler
 * provider and a composite disposable from its providers, so each call returns a new presenter.
 * newInstance builds one directly from values the caller already holds.
 */
package e.a.a.u.c.sendchat;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SendChatPresenterFactory implements Factory<SendChatPresenter> {
    public final Provider<AppDataManager> dataManagerProvider;
    /**
     * Holds the CompositeDisposable provider, which is the third constructor argument. The
     * SchedulerProvider provider is kept in utilsProvider.
     */
    public final Provider<CompositeDisposable> schedulersProvider;
    public final Provider<SchedulerProvider> utilsProvider;

    public SendChatPresenterFactory(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.utilsProvider = provider2;
        this.schedulersProvider = provider3;
    }

    public static SendChatPresenterFactory create(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new SendChatPresenterFactory(provider, provider2, provider3);
    }

    public static SendChatPresenter newInstance(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SendChatPresenter(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SendChatPresenter get() {
        // The order data manager, scheduler provider, disposable must match the presenter
        // constructor that newInstance calls.
        return newInstance(this.dataManagerProvider.get(), this.utilsProvider.get(), this.schedulersProvider.get());
    }
}
