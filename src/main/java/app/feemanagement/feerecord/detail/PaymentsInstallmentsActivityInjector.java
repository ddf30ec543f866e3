package app.feemanagement.feerecord.detail;

import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import dagger.MembersInjector;

public final class PaymentsInstallmentsActivityInjector
    implements MembersInjector<PaymentsInstallmentsActivity> {
  public static void injectPresenter(
      PaymentsInstallmentsActivity instance, FeeRecordMvpPresenter<FeeRecordMvpView> presenter) {
    instance.presenter = presenter;
  }
}
