package app.feemanagement.feerecord.structure;

import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

import dagger.MembersInjector;

public final class FeeRecordActivityInjector implements MembersInjector<FeeRecordActivity> {
  public static void injectPresenter(
      FeeRecordActivity instance, FeeStructureMvpPresenter<FeeStructureMvpView> presenter) {
    instance.presenter = presenter;
  }
}
