/*
 * Dagger factory that builds a FeeStructurePresenter from three providers: the AppDataManager, the
 * SchedulerProvider and an RxJava CompositeDisposable. Each get() reads every provider once and
 * passes the values to the static newFeeStructurePresenter. How widely those parts are shared
 * depends on the providers' scoping.
 */
package app.feemanagement.feerecord.structure;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeStructurePresenterFactory<V extends FeeStructureMvpView> implements Factory<FeeStructurePresenter<V>> {
  public final Provider<AppDataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public FeeStructurePresenterFactory(
      Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new presenter.
   */
  @Override
  public FeeStructurePresenter<V> get() {
    return
        newFeeStructurePresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static <V extends FeeStructureMvpView> FeeStructurePresenterFactory<V> create(
      Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new FeeStructurePresenterFactory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link FeeStructurePresenter#FeeStructurePresenter} */
  public static <V extends FeeStructureMvpView> FeeStructurePresenter<V> newFeeStructurePresenter(
      AppDataManager dataManager,
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    // Usable directly with ready values when no providers are at hand.
    return new FeeStructurePresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
