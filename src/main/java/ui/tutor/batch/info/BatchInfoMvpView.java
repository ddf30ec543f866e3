/*
 * Callbacks for showing batch code status and for refreshing, clearing or opening the category,
 * course and subject lists.
 */
package ui.tutor.batch.info;

import app.ui.login.MvpView;

public interface BatchInfoMvpView extends MvpView {
    void setBatchCodeStatus(boolean hide, boolean active);

    void updateCategoryList();

    void clearCourseList();

    void showCourseList();

    void clearSubjectList();

    void showSubjectList();
}
