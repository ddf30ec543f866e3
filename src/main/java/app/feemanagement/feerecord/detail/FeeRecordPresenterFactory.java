/*
 * Dagger factory that builds a FeeRecordPresenter from three providers: the AppDataManager, the
 * SchedulerProvider and an RxJava CompositeDisposable. Each get() pulls one value from every
 * provider and hands them to the static newFeeRecordPresenter. Whether presenters share those
 * parts depends on how the providers are scoped, not on this class.
 */
package app.feemanagement.feerecord.detail;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeRecordPresenterFactory<V extends FeeRecordMvpView> implements Factory<FeeRecordPresenter<V>> {
  public final Provider<AppDataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public FeeRecordPresenterFactory(
      Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Nothing is cached here, so two calls build two separate presenters.
   */
  @Override
  public FeeRecordPresenter<V> get() {
    return
        newFeeRecordPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only wraps the three providers; none of them is read until get() runs.
   */
  public static <V extends FeeRecordMvpView> FeeRecordPresenterFactory<V> create(
      Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new FeeRecordPresenterFactory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link FeeRecordPresenter#FeeRecordPresenter} */
  public static <V extends FeeRecordMvpView> FeeRecordPresenter<V> newFeeRecordPresenter(
      AppDataManager dataManager,
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    // Can also be called directly with ready values to build a presenter without going through
    // providers.
    return new FeeRecordPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
