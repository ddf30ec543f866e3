/*
 * A presenter contract that adds nothing to MvpPresenter, tied to RecommendCourseMvpView.
 */
package e.a.a.u.c.recommendcourse;

import app.ui.login.MvpPresenter;

public interface RecommendCourseMvpPresenter<V extends RecommendCourseMvpView> extends MvpPresenter<V> {
}
