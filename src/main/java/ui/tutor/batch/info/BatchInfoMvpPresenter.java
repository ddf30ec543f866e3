/*
 * Declares the presenter side of the batch info form. It covers state the view reads and writes:
 * batch, category, courses, subject, availability flag and calendar. It also covers the calls that
 * load categories, courses and subjects or check a batch code. The boolean on fetchCourses and
 * fetchSubjects decides whether the view is asked to show the list once it arrives.
 */
package ui.tutor.batch.info;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;

import app.ui.login.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface BatchInfoMvpPresenter<V extends BatchInfoMvpView> extends MvpPresenter<V> {
    BatchBaseModel getBatch();

    ArrayList<NameId> getCategories();

    NameId getSelectedCategory();

    void setSelectedCategory(NameId category);

    boolean isAvailable();

    void setAvailable(boolean available);

    void checkBatchCode(String batchCode);

    void getBatchCategories();

    ArrayList<NameId> getCourses();

    ArrayList<NameId> getSelectedCourses();

    void setSelectedCourses(ArrayList<NameId> courses);

    void fetchCourses(NameId selectedCategory, boolean callback);

    void setCourses(ArrayList<NameId> courses);

    void fetchSubjects(NameId selectedCategory, boolean callback);

    void setSubjects(ArrayList<NameId> subjects);

    ArrayList<NameId> getSubjects();

    NameId getSelectedSubject();

    void setSelectedSubject(NameId subject);

    Calendar getCalendar();

    void setCalendar(Calendar calendar);

    void setBatch(BatchBaseModel batchBaseModel);
}
