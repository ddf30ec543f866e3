/*
 * Holds the state of a batch info form and loads its choice lists from the server.
 * getBatchCategories, fetchCourses, fetchSubjects and checkBatchCode each start a request on the
 * io scheduler. Each result is handled on the ui scheduler in a private callback, which does
 * nothing once the view is detached. Loaded lists are kept in public fields, which the view reads
 * back through getters after being told to refresh or show a list. On Retrofit errors most
 * callbacks save the request arguments in a Bundle, under keys that handleRetry reads to repeat
 * the call by name.
 */
package ui.tutor.batch.info;

import android.os.Bundle;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.base.NameIdModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;

import app.attestation.AppConstants;
import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class BatchInfoPresenter<V extends BatchInfoMvpView> extends BasePresenter<V> implements BatchInfoMvpPresenter<V> {

    /**
     * Null until onCategoriesLoaded stores the server list; the view reads it through
     * getCategories after updateCategoryList.
     */
    public ArrayList<NameId> categories;
    /**
     * Starts as a placeholder NameId with id 0, so it is not null unless a caller sets null.
     */
    public NameId selectedCategory;
    public BatchBaseModel batch;
    /**
     * Read and written only through isAvailable and setAvailable; handleAvailability works on a
     * local value and leaves this field unchanged.
     */
    public boolean available;
    /**
     * Created lazily by getCalendar in the default time zone.
     */
    public Calendar calendar;
    /**
     * Replaced by each successful course load and set to null, together with subjects, when a
     * course load fails.
     */
    public ArrayList<NameId> courses;
    public ArrayList<NameId> subjects;
    /**
     * Held for the view through its getter and setter; loading courses does not change it.
     */
    public ArrayList<NameId> selectedCourses;
    public NameId selectedSubject;

    @Inject
    public BatchInfoPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // The placeholder has id 0, so passing it to fetchCourses requests courses for category id
        // 0.
        this.selectedCategory = new NameId("Select Category", 0);
    }

    @Override
    public void getBatchCategories() {
        // Both callbacks hide loading again as long as the view is still attached.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().getBatchCategories(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesLoaded,
                        this::onCategoriesError));
    }

    @Override
    public void fetchCourses(NameId category, boolean selectCourse) {
        getMvpView().showLoading();

        // selectCourse is carried into the error callback so that a retry asks again with the same
        // choice.
        getCompositeDisposable().add(getDataManager().getBatchCourses(getDataManager().getAccessToken(), category.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onCoursesLoaded(selectCourse, response),
                        throwable -> onCoursesError(category, selectCourse, throwable)));
    }

    @Override
    public void fetchSubjects(NameId course, boolean selectSubject) {
        getMvpView().showLoading();

        // The third argument is a fixed 0 on every call.
        getCompositeDisposable().add(getDataManager().getBatchSubjects(getDataManager().getAccessToken(), course.getId(), 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onSubjectsLoaded(selectSubject, response),
                        throwable -> onSubjectsError(course, selectSubject, throwable)));
    }

    @Override
    public void checkBatchCode(final String batchCode) {

        getCompositeDisposable().add(getDataManager().checkBatch(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handleAvailability, throwable -> handleBatchCodeError(batchCode, throwable)));
    }

    private void handleAvailability(JsonObject jsonObject) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        boolean available = parseAvailability(jsonObject);

        // Both arguments are the negation of availability: an available code gives
        // setBatchCodeStatus(false, false), and any other result gives (true, true).
        getMvpView().setBatchCodeStatus(!available, !available);
    }

    /**
     * Returns true only when data.isAvailable is present and equals the YES value of
     * AppConstants.YesNo. A missing data object or a missing key gives false. A value that cannot
     * be read as an int makes getAsInt throw out of this method.
     */
    public final boolean parseAvailability(JsonObject jsonObject) {

        boolean available = false;

        JsonObject data;

        if (jsonObject.has("data")) {

            data = jsonObject.getAsJsonObject("data");

            if (data.has("isAvailable")) {

                // A null "isAvailable" is compared as -1
                available = (data.get("isAvailable").isJsonNull() ? -1 : data.get("isAvailable").getAsInt())
                        == AppConstants.YesNo.YES.getValue();
            }
        }

        return available;
    }

    private void handleBatchCodeError(String batchCode, Throwable throwable) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        if (throwable instanceof RetrofitException) {

            RetrofitException retrofitException = (RetrofitException) throwable;

            // A 409 status and every other status both give setBatchCodeStatus(false, true). Only
            // non-409 statuses also go to handleError, with the code saved under param_batch_code
            // for a retry.
            switch (retrofitException.getStatusCode()) {
                case 409:
                    getMvpView().setBatchCodeStatus(false, true);
                    break;

                default:
                    getMvpView().setBatchCodeStatus(false, true);

                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    handleError(retrofitException, bundle, "Batch_Code_Check_API");
                    break;
            }
        } else {
            // Non-Retrofit failures set the same status but are not offered for retry.
            getMvpView().setBatchCodeStatus(false, true);
        }
    }

    private void onCategoriesLoaded(NameIdModel categoryListResponse) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        // The response list replaces any earlier one before the view is asked to redraw.
        categories = categoryListResponse.getData().getList();
        getMvpView().updateCategoryList();
    }

    private void onCategoriesError(Throwable throwable) throws Exception {


        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        if (throwable instanceof RetrofitException) {
            // A null bundle is passed because handleRetry's category case reads no arguments.
            handleError((RetrofitException) throwable, null, "GET_BATCH_CATEGORIES_API");
        }
    }

    private void onCoursesLoaded(boolean selectCourse, NameIdModel courseResponse) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        courses = courseResponse.getData().getList();

        // When selectCourse is false the list is only stored, ready for a later getCourses call.
        if (selectCourse) {
            getMvpView().showCourseList();
        }
    }

    private void onCoursesError(NameId category, boolean selectCourse, Throwable throwable) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        // The category and flag go under param_category and param_callback, the keys handleRetry
        // reads for Get_Courses_API.
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_category", category);
        bundle.putBoolean("param_callback", selectCourse);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Get_Courses_API");
        }

        // A failed course load also drops the subject list, as fetchSubjects loads subjects per
        // course.
        courses = null;
        subjects = null;

        getMvpView().clearCourseList();
        getMvpView().hideLoading();
    }

    private void onSubjectsLoaded(boolean selectSubject, NameIdModel subjectListResponse) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        subjects = subjectListResponse.getData().getList();

        if (selectSubject) {
            getMvpView().showSubjectList();
        }
    }

    private void onSubjectsError(NameId course, boolean selectSubject, Throwable throwable) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The course is stored under param_subject, the key handleRetry reads for
        // Get_Subjects_API, so a retry fetches subjects for the same course.
        bundle.putParcelable("param_subject", course);
        bundle.putBoolean("param_callback", selectSubject);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Get_Subjects_API");
        }

        // Only subjects are cleared here; the course list is kept.
        subjects = null;

        getMvpView().clearSubjectList();
        getMvpView().hideLoading();
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public ArrayList<NameId> getCategories() {
        return categories;
    }

    @Override
    public NameId getSelectedCategory() {
        return selectedCategory;
    }

    @Override
    public void setSelectedCategory(NameId category) {
        this.selectedCategory = category;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public void handleRetry(Bundle bundle, String apiName) {

        // A null name is skipped, since a switch on a null String throws NullPointerException.
        // Names not listed below do nothing.
        if (apiName != null) {

            switch (apiName) {
                case "Batch_Code_Check_API":
                    // Each case rebuilds its call from the saved Bundle; the category case ignores
                    // the bundle, which is null for that API.
                    checkBatchCode(bundle.getString("param_batch_code"));
                    break;

                case "GET_BATCH_CATEGORIES_API":
                    getBatchCategories();
                    break;

                case "Get_Courses_API":
                    fetchCourses(bundle.getParcelable("param_category"),
                            bundle.getBoolean("param_callback"));
                    break;

                case "Get_Subjects_API":
                    fetchSubjects(bundle.getParcelable("param_subject"),
                            bundle.getBoolean("param_callback"));
                    break;
            }
        }
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public ArrayList<NameId> getCourses() {
        return courses;
    }

    @Override
    public ArrayList<NameId> getSelectedCourses() {
        return selectedCourses;
    }

    @Override
    public void setSelectedCourses(ArrayList<NameId> selectedCourses) {
        this.selectedCourses = selectedCourses;
    }

    @Override
    public void setCourses(ArrayList<NameId> batchCourses) {
        this.courses = batchCourses;
    }

    @Override
    public ArrayList<NameId> getSubjects() {
        return subjects;
    }

    @Override
    public void setSubjects(ArrayList<NameId> batchSubjects) {
        this.subjects = batchSubjects;
    }

    @Override
    public NameId getSelectedSubject() {
        return selectedSubject;
    }

    @Override
    public void setSelectedSubject(NameId selectedSubject) {
        this.selectedSubject = selectedSubject;
    }

    @Override
    public Calendar getCalendar() {

        // Created on first call in the default time zone and kept, so later calls return the same
        // object until setCalendar replaces it.
        if (calendar == null) {
            calendar = Calendar.getInstance(TimeZone.getDefault());
        }

        return calendar;
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
