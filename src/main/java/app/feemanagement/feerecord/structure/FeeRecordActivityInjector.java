/*
 * Dagger members injector that puts a FeeStructureMvpPresenter, not a fee record presenter, into
 * the presenter field of FeeRecordActivity. Each injectMembers call reads the provider once and
 * passes the result to injectPresenter, which assigns the field directly.
 */
package app.feemanagement.feerecord.structure;

import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeRecordActivityInjector implements MembersInjector<FeeRecordActivity> {
  private final Provider<FeeStructureMvpPresenter<FeeStructureMvpView>> presenterProvider;

  public FeeRecordActivityInjector(Provider<FeeStructureMvpPresenter<FeeStructureMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeeRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FeeRecordActivity instance, FeeStructureMvpPresenter<FeeStructureMvpView> presenter) {
    instance.presenter = presenter;
  }
}
