/*
 * Presenter for a fee structure screen that keeps screen state for the view: search text, date,
 * structure list, selected structure, two student lists and a tutor id. It loads the structure
 * list and switches ezEMI availability of a fee setting, both through RxJava, with network work on
 * the io scheduler and handlers on the ui scheduler. A successful switch refreshes the tutor's
 * data. Errors reach handleError only when they are RetrofitExceptions, with a Bundle of arguments
 * that onRetry uses to repeat the call.
 */
package app.feemanagement.feerecord.structure;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.structure.FeeStructure;
import co.classplus.app.data.model.payments.structure.FeeStructureModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class FeeStructurePresenter<V extends FeeStructureMvpView> extends BasePresenter<V> implements FeeStructureMvpPresenter<V> {

    /**
     * These fields are only written and returned through the setters and getters. The presenter
     * itself writes only structures, when a list loads, and reads none of them.
     */
    public String searchText;
    public Calendar date;
    public ArrayList<FeeStructure> structures;
    public FeeStructure selectedStructure;
    public ArrayList<StudentBaseModel> students;
    public ArrayList<StudentBaseModel> otherStudents;
    public int tutorId;

    @Inject
    public FeeStructurePresenter(AppDataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Update ezEMI APIs
     */

    private void onEzCredStatusUpdated(int tutorId, BaseResponseModel responseModel) throws Exception {

        if (!isViewAttached())
            return;

        // Refreshes the tutor's data for the same id before hiding loading; the response body is
        // not read.
        refreshTutorData(tutorId);
        ((FeeStructureMvpView) getView()).hideLoading();

    }

    private void onEzCredUpdateError(int id, int status, int tutorId, Throwable throwable) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeStructureMvpView) getView()).hideLoading();

        // Stores the settings id, status and tutor id under the keys onRetry reads, so a retry
        // repeats the same switch. Any other throwable only hides loading.
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_SETTINGS_ID", id);
        bundle.putInt("PARAM_STATUS", status);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);

        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_UPDATE_EZCRED_STATUS");

    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void setSelectedStructure(FeeStructure selectedStructure) {
        this.selectedStructure = selectedStructure;
    }

    private void onFeeStructuresLoaded(FeeStructureModel dataModel) throws Exception {
        if (!isViewAttached())
            return;

        ((FeeStructureMvpView) getView()).hideLoading();
        // Replaces the whole list with the loaded structures before asking the view to show them,
        // so getStructures returns the new list.
        this.structures = dataModel.getStructures();
        ((FeeStructureMvpView) getView()).showFeeStructures();
    }

    private void onFeeStructuresLoadError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;

        ((FeeStructureMvpView) getView()).hideLoading();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);

        // Like the ezEMI error path, a non-Retrofit throwable is dropped after loading is hidden.
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "Get_Structure_List_API");
    }

    @Override
    public void setStudents(ArrayList<StudentBaseModel> students) {
        this.students = students;
    }

    @Override
    public void fetchFeeStructures(int tutorId) {
        ((FeeStructureMvpView) getView()).showLoading();
        // A tutor id of -1 is sent as null, and the two middle arguments are always null here.
        getCompositeDisposable().add(getDataManager().getFeeStructures(
                getDataManager().getAccessToken(), null, null,  (tutorId == -1) ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> onFeeStructuresLoaded(model),
                        throwable -> onFeeStructuresLoadError(tutorId, throwable)));
    }

    @Override
    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    // Request body that switches ezEMI availability of the given fee setting
    public final JsonObject buildEzCredRequest(int id, int status) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("ezEMIAvailable", status);
        return jsonObject;
    }

    @Override
    public String getSearchText() {
        return searchText;
    }

    @Override
    public void setStructures(ArrayList<FeeStructure> structures) {
        this.structures = structures;
    }

    @Override
    public ArrayList<StudentBaseModel> getOtherStudents() {
        return otherStudents;
    }

    @Override
    public int getTutorId() {
        return tutorId;
    }

    @Override
    public FeeStructure getSelectedStructure() {
        return selectedStructure;
    }

    @Override
    public ArrayList<FeeStructure> getStructures() {
        return structures;
    }

    @Override
    public void updateEzCredStatus(int id, int status, int tutorId) {
        ((FeeStructureMvpView) getView()).showLoading();
        // The body comes from buildEzCredRequest. The id, status and tutor id are passed on to the
        // error handler so a retry can repeat the same values, and the tutor id also goes to the
        // success handler for the refresh.
        getCompositeDisposable().add(getDataManager().updateFeeSettingsForTutor(
                getDataManager().getAccessToken(), buildEzCredRequest(id, status), (tutorId == -1) ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseModel -> onEzCredStatusUpdated(tutorId, responseModel),
                        throwable -> onEzCredUpdateError(id, status,  tutorId, throwable)));
    }

    @Override
    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // The tag must not be null, because equals is called on it. Any tag other than these two
        // does nothing.
        if (tag.equals("Get_Structure_List_API")) {
            int id = bundle.getInt("CARETAKER_TUTOR_ID");
            fetchFeeStructures(id);
        } else if (tag.equals("API_UPDATE_EZCRED_STATUS")) {
            updateEzCredStatus(bundle.getInt("PARAM_SETTINGS_ID"), bundle.getInt("PARAM_STATUS"),
                    bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    @Override
    public ArrayList<StudentBaseModel> getStudents() {
        return students;
    }

    @Override
    public void setOtherStudents(ArrayList<StudentBaseModel> otherStudents) {
        this.otherStudents = otherStudents;
    }

    @Override
    public Calendar getDate() {
        return date;
    }
}
