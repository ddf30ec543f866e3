package app.feemanagement.feerecord.detail;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import g.a.b_2;

import javax.inject.Provider;

public final class FeeRecordPresenterFactory<V extends FeeRecordMvpView> implements b_2<FeeRecordPresenter<V>> {
  public final Provider<AppDataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<i.e.a0.a> compositeDisposableProvider;

  public FeeRecordPresenterFactory(
      Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<i.e.a0.a> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FeeRecordPresenter<V> get() {
    return
        newFeeRecordPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends FeeRecordMvpView> FeeRecordPresenterFactory<V> create(
      Provider<AppDataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<i.e.a0.a> compositeDisposableProvider) {
    return new FeeRecordPresenterFactory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link FeeRecordPresenter#FeeRecordPresenter} */
  public static <V extends FeeRecordMvpView> FeeRecordPresenter<V> newFeeRecordPresenter(
      AppDataManager dataManager,
      SchedulerProvider schedulerProvider,
      i.e.a0.a compositeDisposable) {
    return new FeeRecordPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
