package e.a.a.u.c.recommendcourse;

import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity;

import dagger.MembersInjector;

public final class RecommendBundleCourseActivityMembersInjector implements MembersInjector<RecommendBundleCourseActivity> {
    public static void injectPresenter(RecommendBundleCourseActivity recommendBundleCourseActivity, RecommendCourseMvpPresenter<RecommendCourseMvpView> recommendCourseMvpPresenter) {
        recommendBundleCourseActivity.presenter = recommendCourseMvpPresenter;
    }
}
