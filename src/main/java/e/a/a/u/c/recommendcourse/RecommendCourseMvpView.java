/*
 * A view contract that adds no methods to MvpView.
 */
package e.a.a.u.c.recommendcourse;

import app.ui.login.MvpView;

public interface RecommendCourseMvpView extends MvpView {
}
