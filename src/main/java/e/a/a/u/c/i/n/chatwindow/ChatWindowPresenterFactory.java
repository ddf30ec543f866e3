/*
 * Dagger factory that builds a ConversationPresenter typed to a ChatWindowView from three
 * providers: a data manager, a scheduler provider and a composite disposable. get pulls one value
 * from each provider on every call, so each call yields a new presenter. newInstance builds one
 * directly from values the caller already has.
 */
package e.a.a.u.c.i.n.chatwindow;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatWindowPresenterFactory<V extends ChatWindowView> implements Factory<ConversationPresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;
    /**
     * Holds the CompositeDisposable provider, which is the third constructor argument. The
     * SchedulerProvider provider is kept in utilsProvider instead.
     */
    public final Provider<CompositeDisposable> schedulersProvider;
    public final Provider<SchedulerProvider> utilsProvider;

    public ChatWindowPresenterFactory(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.utilsProvider = provider2;
        this.schedulersProvider = provider3;
    }

    public static <V extends ChatWindowView> ChatWindowPresenterFactory<V> create(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new ChatWindowPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends ChatWindowView> ConversationPresenter<V> newInstance(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ConversationPresenter<>(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ConversationPresenter<V> get() {
        // The order here has to stay data manager, scheduler provider, then disposable. That
        // matches newInstance and the presenter constructor, so swapping the two oddly named
        // fields would pass the wrong types.
        return newInstance(this.dataManagerProvider.get(), this.utilsProvider.get(), this.schedulersProvider.get());
    }
}
