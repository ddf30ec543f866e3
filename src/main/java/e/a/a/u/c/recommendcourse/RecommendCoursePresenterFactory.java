/*
 * Dagger factory for RecommendCoursePresenter typed to a RecommendCourseMvpView. It draws a data
 * manager, a scheduler provider and a composite disposable from its providers on every get call,
 * so each call returns a new presenter. newInstance builds one from ready values without
 * providers.
 */
package e.a.a.u.c.recommendcourse;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RecommendCoursePresenterFactory<V extends RecommendCourseMvpView> implements Factory<RecommendCoursePresenter<V>> {
    public final Provider<AppDataManager> dataManagerProvider;
    /**
     * Holds the CompositeDisposable provider, which is the third constructor argument. The
     * SchedulerProvider provider is stored in utilsProvider.
     */
    public final Provider<CompositeDisposable> schedulersProvider;
    public final Provider<SchedulerProvider> utilsProvider;

    public RecommendCoursePresenterFactory(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.utilsProvider = provider2;
        this.schedulersProvider = provider3;
    }

    public static <V extends RecommendCourseMvpView> RecommendCoursePresenterFactory<V> create(Provider<AppDataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new RecommendCoursePresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends RecommendCourseMvpView> RecommendCoursePresenter<V> newInstance(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new RecommendCoursePresenter<>(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public RecommendCoursePresenter<V> get() {
        // The arguments are passed in constructor order: data manager, then scheduler provider,
        // then disposable. Reordering the field reads would break type matching.
        return newInstance(this.dataManagerProvider.get(), this.utilsProvider.get(), this.schedulersProvider.get());
    }
}
