/*
 * Sends a new batch and its student list to the server and reports the outcome to the attached
 * view. createBatch shows loading and builds the JSON body with buildBatchParams. It runs the
 * request on the io scheduler and handles the reply on the ui scheduler in onCreateBatchSuccess or
 * onCreateBatchError. The batchCode and notifyStudents fields are read when the request is built,
 * so their setters must run before createBatch. On a Retrofit failure the batch and students go
 * into a Bundle, which lets handleRetry repeat the same call.
 */
package ui.tutor.batch.create;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;

import app.attestation.DateUtils;
import app.attestation.rx.SchedulerProvider;

import app.data.repository.AppDataManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class CreateBatchPresenter<V extends CreateBatchMvpView> extends BasePresenter<V>  implements CreateBatchMvpPresenter<V> {

    /**
     * Set through setBatchCode and null by default. If notifyStudents is true and no code was set,
     * the request receives null.
     */
    public String batchCode;
    /**
     * Read twice per request: once when the request is built and again in onCreateBatchSuccess.
     * Changing it while a request is running changes what the view is told.
     */
    public boolean notifyStudents;

    @Inject
    public CreateBatchPresenter(AppDataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void createBatch(final BatchBaseModel batch, final ArrayList<StudentBaseModel> selectedStudents) {

        // Both callbacks hide this again, but only while the view is attached; with the view
        // detached they return early.
        getMvpView().showLoading();

        // The batch code is sent only when students are to be notified
        getCompositeDisposable().add(getDataManager().createBatch(getDataManager().getAccessToken(),
                buildBatchParams(batch, selectedStudents), notifyStudents ? batchCode : "")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onCreateBatchSuccess(batch, response),
                        throwable -> onCreateBatchError(batch, selectedStudents, throwable)));
    }

    /**
     * The response body is never read; success of the call alone triggers the view updates.
     * Loading is hidden and onBatchCreated is called before closeScreen.
     */
    private void onCreateBatchSuccess(BatchBaseModel batch, BaseResponseModel response) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        getMvpView().onBatchCreated(batch, notifyStudents);
        getMvpView().closeScreen();
    }

    private void onCreateBatchError(BatchBaseModel batch, ArrayList<StudentBaseModel> selectedStudents, Throwable throwable) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        // PARAM_BATCH and PARAM_STUDENTS are the keys handleRetry reads back, so a retry sends the
        // same batch and students.
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM_BATCH", batch);
        bundle.putParcelableArrayList("PARAM_STUDENTS", selectedStudents);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Add_Batch_API");
        }

        // Non-Retrofit errors get no handling beyond hiding the loading state.
        getMvpView().hideLoading();
    }

    /**
     * Builds the request body with batchName, batchCode, batchStartDate and, only when there are
     * students, a studentIds array.
     */
    public final JsonObject buildBatchParams(BatchBaseModel batchBaseModel, ArrayList<StudentBaseModel> selectedStudents) {

        JsonObject createBatchParams = new JsonObject();

        createBatchParams.addProperty("batchName", batchBaseModel.getName());
        createBatchParams.addProperty("batchCode", batchBaseModel.getBatchCode());

        String batchStartDate = batchBaseModel.getCreatedDate();
        // Converts the stored timestamp from the full ISO pattern with milliseconds and a literal
        // Z to a plain year-month-day string.
        batchStartDate = DateUtils.DateFormatter.formatDate(batchStartDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd");

        createBatchParams.addProperty("batchStartDate", batchStartDate);

        // A null or empty list leaves out the studentIds key entirely rather than sending an empty
        // array.
        if (selectedStudents != null && selectedStudents.size() > 0) {

            JsonArray jsonArray = new JsonArray();

            for (StudentBaseModel studentBaseModel : selectedStudents) {
                // Only ids are sent, in list order; a student listed twice is sent twice.
                jsonArray.add(studentBaseModel.getStudentId());
            }

            createBatchParams.add("studentIds", jsonArray);
        }

        return createBatchParams;
    }

    @Override
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    @Override
    public void setNotifyStudents(boolean notifyStudents) {
        this.notifyStudents = notifyStudents;
    }

    @Override
    public void handleRetry(Bundle bundle, String apiName) {

        // Only Add_Batch_API is handled; any other name does nothing. The retry calls createBatch
        // again, which reads the current batchCode and notifyStudents, not the values used by the
        // failed call.
        switch (apiName) {
            case "Add_Batch_API":
                BatchBaseModel batch = bundle.getParcelable("PARAM_BATCH");
                ArrayList<StudentBaseModel> students = bundle.getParcelableArrayList("PARAM_STUDENTS");
                createBatch(batch, students);
                break;
        }
    }
}
