/*
 * Implements the empty presenter contract with BasePresenter alone and adds no behaviour. The
 * @Inject constructor lets the dependency graph build it, passing the data manager, scheduler
 * provider and disposable set straight to the base class.
 */
package ui.tutor.coupon.studentselection;

import javax.inject.Inject;

import app.attestation.rx.SchedulerProvider;
import app.data.repository.AppDataManager;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;

public class CouponStudentSelectionPresenter<V extends CouponStudentSelectionMvpView> extends BasePresenter<V> implements CouponStudentSelectionMvpPresenter<V> {

    @Inject
    public CouponStudentSelectionPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
