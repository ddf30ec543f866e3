/*
 * Dagger factory for SubscriberPresenter. get builds the presenter via newInstance from the data
 * manager, scheduler provider and composite disposable, then sets its context field through
 * SubscriberPresenterMembersInjector. The context provider is read only for that field injection
 * and is never passed to the constructor.
 */
package app.ui.jwplayer.subscriber;

import android.content.Context;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubscriberPresenterFactory implements Factory<SubscriberPresenter> {
  public final Provider<AppDataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<Context> contextProvider;

  public SubscriberPresenterFactory(Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
  }

  public static SubscriberPresenterFactory create(Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    return new SubscriberPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, contextProvider);
  }

  /**
   * Builds the presenter without a context, so callers using this directly must inject the context
   * themselves before the presenter can reach the download tracker through it.
   */
  public static SubscriberPresenter newInstance(AppDataManager appDataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SubscriberPresenter(appDataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public SubscriberPresenter get() {
    // Construction has to come first because context is a field on the instance. Each get yields a
    // new presenter with a context taken from a fresh provider call.
    SubscriberPresenter instance = newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    SubscriberPresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
