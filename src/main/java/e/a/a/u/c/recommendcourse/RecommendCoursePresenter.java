/*
 * Implements the empty presenter contract with BasePresenter alone. The @Inject constructor lets
 * the dependency graph build it, passing the data manager, scheduler provider and disposable set
 * straight to the base class.
 */
package e.a.a.u.c.recommendcourse;

import javax.inject.Inject;

import app.attestation.rx.SchedulerProvider;
import app.data.repository.AppDataManager;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;

public class RecommendCoursePresenter<V extends RecommendCourseMvpView> extends BasePresenter<V> implements RecommendCourseMvpPresenter<V> {

    @Inject
    public RecommendCoursePresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
