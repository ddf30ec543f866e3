/*
 * Builds StudyMaterialViewModel instances for Dagger from providers of its four dependencies: data
 * manager, composite disposable, scheduler provider and session view model. The static create
 * method wraps the providers in a factory. get pulls one value from each provider per call and
 * hands them to newInstance, which calls the view model constructor with the arguments in that
 * same order.
 */
package app.studymaterial.viewmodel;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;
import app.ui.login.SessionViewModel;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyMaterialPresenterFactory implements Factory<StudyMaterialViewModel> {
  public final Provider<AppDataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<SessionViewModel> sessionViewModelProvider;

  public StudyMaterialPresenterFactory(Provider<AppDataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SessionViewModel> sessionViewModelProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionViewModelProvider = sessionViewModelProvider;
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static StudyMaterialPresenterFactory create(Provider<AppDataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SessionViewModel> sessionViewModelProvider) {
    return new StudyMaterialPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, sessionViewModelProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all four
   * dependencies.
   */
  public static StudyMaterialViewModel newInstance(AppDataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      SessionViewModel sessionViewModel) {
    return new StudyMaterialViewModel(dataManager, compositeDisposable, schedulerProvider, sessionViewModel);
  }

  @Override
  public StudyMaterialViewModel get() {
    // Each call asks every provider again, so whether dependencies are shared between view models
    // depends on how those providers are scoped, not on this factory.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), sessionViewModelProvider.get());
  }
}
