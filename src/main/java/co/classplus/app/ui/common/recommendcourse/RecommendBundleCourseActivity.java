package co.classplus.app.ui.common.recommendcourse;

import co.classplus.app.ui.base.BaseActivity;
import e.a.a.u.c.recommendcourse.RecommendCourseMvpPresenter;
import e.a.a.u.c.recommendcourse.RecommendCourseMvpView;

/** The screen that e.a.a.u.c.recommendcourse's members injector names: only the member that it sets. */
public class RecommendBundleCourseActivity extends BaseActivity {
    public RecommendCourseMvpPresenter<RecommendCourseMvpView> presenter;
}
