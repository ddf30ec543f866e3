/*
 * Dagger members injector that sets RecommendBundleCourseActivity's presenter field. On each
 * injectMembers call it takes a value from the provider and passes it to the static
 * injectPresenter.
 */
package e.a.a.u.c.recommendcourse;

import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendBundleCourseActivityMembersInjector implements MembersInjector<RecommendBundleCourseActivity> {
    private final Provider<RecommendCourseMvpPresenter<RecommendCourseMvpView>> presenterProvider;

    public RecommendBundleCourseActivityMembersInjector(Provider<RecommendCourseMvpPresenter<RecommendCourseMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RecommendBundleCourseActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is a plain field write. The activity is in another package, so its presenter field must
     * be public. Callers can also use this static method to inject a presenter they built
     * themselves.
     */
    public static void injectPresenter(RecommendBundleCourseActivity recommendBundleCourseActivity, RecommendCourseMvpPresenter<RecommendCourseMvpView> recommendCourseMvpPresenter) {
        recommendBundleCourseActivity.presenter = recommendCourseMvpPresenter;
    }
}
