/*
 * Dagger members injector that fills the presenter field of PaymentsInstallmentsActivity with a
 * FeeRecordMvpPresenter from its provider. injectMembers reads the provider once per call and
 * passes the result to the static injectPresenter. That method assigns the field directly, so the
 * field must stay accessible from this package.
 */
package app.feemanagement.feerecord.detail;

import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsInstallmentsActivityInjector
    implements MembersInjector<PaymentsInstallmentsActivity> {
  private final Provider<FeeRecordMvpPresenter<FeeRecordMvpView>> presenterProvider;

  public PaymentsInstallmentsActivityInjector(Provider<FeeRecordMvpPresenter<FeeRecordMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentsInstallmentsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PaymentsInstallmentsActivity instance, FeeRecordMvpPresenter<FeeRecordMvpView> presenter) {
    instance.presenter = presenter;
  }
}
