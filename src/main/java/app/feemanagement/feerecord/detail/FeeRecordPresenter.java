/*
 * Presenter for a single fee record screen. It holds the current record, a separate instalment
 * list and a multi-student flag, and it builds Gson JSON bodies for creating and updating the
 * record. It also runs the fetch, create, update and delete calls through the data manager with
 * RxJava. Each call's success or error handler first checks that the view is still attached, then
 * hides loading. Each error handler stores the tutor id in a Bundle under an API tag, and onRetry
 * reads that tag to repeat the same call. The presenter also works out the student display name
 * and several amounts from the held state.
 */
package app.feemanagement.feerecord.detail;

import android.os.Bundle;
import android.text.TextUtils;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.infty.R;

import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;
import app.ui.tutor.fees.record.FeeRecordResponse;
import app.attestation.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeeRecordPresenter<V extends FeeRecordMvpView> extends BasePresenter<V> implements FeeRecordMvpPresenter<V> {

    /**
     * Current record. fetchFeeRecord, deleteFeeRecord, both request builders and the due and
     * payable getters all read it, so setFeeRecord must run before any of them. onFeeRecordFetched
     * replaces it with the server copy.
     */
    public FeeRecord feeRecord;
    /**
     * Only getUnpaidAmount reads this list. The request builders iterate
     * feeRecord.getInstalments() instead, so the two lists are separate unless the caller passes
     * the same one.
     */
    public ArrayList<FeeRecordInstalment> instalments;
    /**
     * Decides whether getStudentDisplayName reads the selected-students list or the record's
     * single student.
     */
    public boolean multiStudent;

    @Inject
    public FeeRecordPresenter(AppDataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Success path of createFeeRecord. The view-attached check comes first, so a response that
     * arrives after the screen is gone touches no view. If the response carries a fee record DTO,
     * the screen stays open and shows it. Otherwise the screen shows a toast, reports the creation
     * and finishes.
     */
    private void onFeeRecordCreated(FeeRecordResponse feeRecordResponse) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).hideLoading();

        if (feeRecordResponse.getData() != null
                && feeRecordResponse.getData().getFeeRecordDto() != null)
            ((FeeRecordMvpView) getView()).showFeeRecordInfo(feeRecordResponse.getData().getFeeRecordDto());
        else {
            ((FeeRecordMvpView) getView()).showToast(R.string.record_created_successfully);
            ((FeeRecordMvpView) getView()).onRecordCreated();
            ((FeeRecordMvpView) getView()).finishScreen();
        }

    }

    /**
     * The tutor id goes under CARETAKER_TUTOR_ID and the call is tagged Create_Fee_Record_API.
     * These are the same key and tag that onRetry reads to call createFeeRecord again.
     */
    private void onCreateFeeRecordError(int tutorId, Throwable throwable) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Create_Fee_Record_API");

    }

    /**
     * Success path of deleteFeeRecord. The response body is not read. The view refreshes its
     * record list and then closes.
     */
    private void onFeeRecordDeleted(BaseResponseModel baseResponseModel) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).showToast(R.string.record_deleted_successfully);
        ((FeeRecordMvpView) getView()).hideLoading();
        ((FeeRecordMvpView) getView()).refreshFeeRecordList();
        ((FeeRecordMvpView) getView()).finishScreen();

    }

    private void onDeleteFeeRecordError(int tutorId, Throwable throwable) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Delete_Fee_Record_API");

    }

    /**
     * Fetch feeRecord record API
     */

    private void onFeeRecordFetched(FeeRecordModel feeRecordModel) throws Exception {

        if (!isViewAttached())
            return;

        // The fetched record replaces the current one before the view is told to show details, so
        // the view reads the fresh data through getFeeRecord.
        setFeeRecord(feeRecordModel.getFeeRecord());

        ((FeeRecordMvpView) getView()).hideLoading();
        ((FeeRecordMvpView) getView()).showFeeRecordDetails();

    }

    /**
     * Unlike the other error paths, this one also resets the view state before passing the error,
     * tagged Get_Fee_Record_API, to handleError.
     */
    private void onGetFeeRecordError(int tutorId, Throwable throwable) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).hideLoading();
        ((FeeRecordMvpView) getView()).resetViewState();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Get_Fee_Record_API");
    }

    /**
     * Update feeRecord API
     */

    private void onFeeRecordUpdated(FeeRecordResponse feeRecordResponse) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).showToast(R.string.record_updated_successfully);
        ((FeeRecordMvpView) getView()).hideLoading();
        ((FeeRecordMvpView) getView()).finishScreen();

    }

    private void onUpdateFeeRecordError(int tutorId, Throwable throwable) throws Exception {

        if (!isViewAttached())
            return;

        ((FeeRecordMvpView) getView()).hideLoading();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Update_Fee_Record_API");
    }

    @Override
    public void updateFeeRecord(int tutorId) {
        ((FeeRecordMvpView) getView()).showLoading();
        // A tutor id of -1 means none and is sent as null; any other value is sent as is. The
        // request is subscribed on the io scheduler and observed on the ui scheduler, so both
        // handlers run where the view can be touched. The disposable is added to the shared
        // composite.
        getCompositeDisposable().add(getDataManager().updateFeeRecord(getDataManager().getAccessToken(),
                buildUpdateRequest(), (tutorId == -1) ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeRecordResponse -> onFeeRecordUpdated(feeRecordResponse),
                        throwable -> onUpdateFeeRecordError(tutorId, throwable)));
    }

    @Override
    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        this.instalments = instalments;
    }

    @Override
    public String getStudentDisplayName() {
        // Returns an empty string when no record is set, or in multi-student mode when the
        // selected list is null. With three selected students, the first named A, the result is A,
        // then and_space, then 2, then space_more. With one student it is just A.
        if (feeRecord != null) {
            if (multiStudent) {
                if (feeRecord.getLocalSelectedStudents() != null)
                    return feeRecord.getLocalSelectedStudents().size() == 1 ?
                            (feeRecord.getLocalSelectedStudents().get(0).getName()) :
                            (feeRecord.getLocalSelectedStudents().get(0).getName()
                                    + ClassplusApplication.appContext.getString(R.string.and_space)
                                    + (feeRecord.getLocalSelectedStudents().size() - 1)
                                    + ClassplusApplication.appContext.getString(R.string.space_more));
                else
                    return "";
            } else
                return feeRecord.getStudent().getName();
        } else
            return "";
    }

    @Override
    public FeeRecord getFeeRecord() {
        return feeRecord;
    }

    @Override
    public void createFeeRecord(int tutorId) {
        ((FeeRecordMvpView) getView()).showLoading();
        // Uses the same -1-to-null mapping and threading as updateFeeRecord. The body comes from
        // buildCreateRequest, so the record and its local selection lists must already be set.
        getCompositeDisposable().add(getDataManager().createFeeRecord(getDataManager().getAccessToken(),
                buildCreateRequest(), (tutorId == -1) ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeRecordResponse -> onFeeRecordCreated(feeRecordResponse),
                        throwable -> onCreateFeeRecordError(tutorId, throwable)));
    }

    @Override
    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    @Override
    public void setMultiStudent(boolean multiStudent) {
        this.multiStudent = multiStudent;
    }

    /**
     * Create body with the structure id, selected student ids, the batch filter, the all-selected
     * flag with deselected ids, name, payer type, discount, discounted amount, joining date and
     * one object per instalment. The selected and deselected lists are iterated directly, so
     * neither may be null.
     */
    public final JsonObject buildCreateRequest() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("structureId", feeRecord.getStructureId());

        JsonArray studentIdArray = new JsonArray();
        for (StudentBaseModel model : feeRecord.getLocalSelectedStudents())
            studentIdArray.add(model.getStudentId());
        jsonObject.add("studentId", studentIdArray);

        Gson gson = new Gson();
        // The stored filter string is parsed back into a JSON array. A null string makes Gson
        // return null, which JsonObject.add stores as JSON null.
        JsonArray jsonArray = gson.fromJson(feeRecord.getLocalFilterString(), JsonArray.class);

        jsonObject.add("filterBatchIds", jsonArray);
        jsonObject.addProperty("isAllSelected", feeRecord.getLocalIsAllSelected());

        JsonArray unselectedIdsArray = new JsonArray();
        for (StudentBaseModel model : feeRecord.getLocalDeselectedStudents())
            unselectedIdsArray.add(model.getStudentId());
        jsonObject.add("unselectedIdArr", unselectedIdsArray);

        jsonObject.addProperty("name", feeRecord.getName());
        jsonObject.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());
        // A value of -1 means no GST type, and then gstinType is left out of the body entirely.
        if (feeRecord.getGstType() != -1)
            jsonObject.addProperty("gstinType", feeRecord.getGstType());
        jsonObject.addProperty("discount", feeRecord.getDiscount());
        jsonObject.addProperty("amount", feeRecord.getDiscountedAmount());
        jsonObject.addProperty("dateOfJoining", feeRecord.getDateOfJoining());

        JsonArray instalmentArray = new JsonArray();
        for (FeeRecordInstalment instalment : feeRecord.getInstalments()) {

            JsonObject instalmentObj = new JsonObject();
            instalmentObj.addProperty("instalmentAmount", instalment.getDiscountedAmount());
            // Remarks are included only when they are neither null nor empty; the other instalment
            // fields are always sent.
            if (!TextUtils.isEmpty(instalment.getRemarks()))
                instalmentObj.addProperty("remarks", instalment.getRemarks());
            instalmentObj.addProperty("dueDate", instalment.getDueDate());
            instalmentObj.addProperty("isActive", instalment.getIsActive());
            instalmentObj.addProperty("ezEMIActive", instalment.getEzEMIActive());

            instalmentArray.add(instalmentObj);

        }
        jsonObject.add("instalments", instalmentArray);

        return jsonObject;

    }

    /**
     * Update body with only the record id, discount, discounted amount, payer type and
     * instalments. The structure, students, name and joining date are not resent.
     */
    public final JsonObject buildUpdateRequest() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", feeRecord.getId());

        jsonObject.addProperty("discount", feeRecord.getDiscount());
        jsonObject.addProperty("amount", feeRecord.getDiscountedAmount());
        jsonObject.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());

        JsonArray instalmentArray = new JsonArray();
        for (FeeRecordInstalment instalment : feeRecord.getInstalments()) {

            JsonObject instalmentObj = new JsonObject();

            // New instalments with id 0 are sent without id or isPaid, so the server gets only
            // their amount, remarks, due date and flags.
            if (instalment.getId() != 0) {
                // this instalment is old, not a newly added one
                instalmentObj.addProperty("id", instalment.getId());
                instalmentObj.addProperty("isPaid", instalment.getIsPaid());
            }

            instalmentObj.addProperty("instalmentAmount", instalment.getDiscountedAmount());
            if (!TextUtils.isEmpty(instalment.getRemarks()))
                instalmentObj.addProperty("remarks", instalment.getRemarks());
            instalmentObj.addProperty("dueDate", instalment.getDueDate());
            instalmentObj.addProperty("isActive", instalment.getIsActive());
            instalmentObj.addProperty("ezEMIActive", instalment.getEzEMIActive());

            instalmentArray.add(instalmentObj);

        }
        jsonObject.add("instalments", instalmentArray);

        return jsonObject;

    }

    @Override
    public double getUnpaidAmount() {
        // Adds up the discounted amounts of instalments whose paid flag equals YesNo.NO. For
        // instalments of 2000 unpaid, 1500 paid and 500 unpaid, the result is 2500. An empty list
        // gives 0.
        double unpaidAmount = 0;
        for (FeeRecordInstalment instalment : instalments)
            if (instalment.getIsPaid() == AppConstants.YesNo.NO.getValue())
                unpaidAmount += instalment.getDiscountedAmount();

        return unpaidAmount;
    }

    @Override
    public void deleteFeeRecord(int tutorId) {
        ((FeeRecordMvpView) getView()).showLoading();
        // Sends only the current record's id and needs no request body.
        getCompositeDisposable().add(getDataManager().deleteFeeRecord(getDataManager().getAccessToken(),
                feeRecord.getId(), (tutorId == -1) ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onFeeRecordDeleted(baseResponseModel),
                        throwable -> onDeleteFeeRecordError(tutorId, throwable)));
    }

    @Override
    public double getDueAmount() {
        // Discounted amount minus the amount already paid, e.g. 5000 - 2000 = 3000. The result is
        // not clamped, so overpayment gives a negative value.
        return feeRecord.getDiscountedAmount() - feeRecord.getDiscountedAmountPaid();
    }

    /**
     * For a fees-excluding-tax record with a discounted amount of 1000 and a tax rate of 18, the
     * result is 1000 + 1000 * 18 / 100 = 1180. Any other tax type returns 1000 unchanged.
     */
    @Override
    public double getTotalPayable() {
        // tax is added on top when fees are stored without it
        if (feeRecord.getTaxType() == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue())
            return feeRecord.getDiscountedAmount() + (feeRecord.getDiscountedAmount() * getTaxRate() / 100.0);
        else
            return feeRecord.getDiscountedAmount();
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // A null tag or an unknown tag does nothing. Each known tag reruns its call with the tutor
        // id the error path stored, which may be -1 and is then mapped to null again.
        if (tag != null) {
            switch (tag) {
                case "Get_Fee_Record_API":
                    int id = bundle.getInt("CARETAKER_TUTOR_ID");
                    fetchFeeRecord(id);
                    break;

                case "Delete_Fee_Record_API":
                    int id1 = bundle.getInt("CARETAKER_TUTOR_ID");
                    deleteFeeRecord(id1);
                    break;

                case "Create_Fee_Record_API":
                    int id2 = bundle.getInt("CARETAKER_TUTOR_ID");
                    createFeeRecord(id2);
                    break;

                case "Update_Fee_Record_API":
                    int id3 = bundle.getInt("CARETAKER_TUTOR_ID");
                    updateFeeRecord(id3);
                    break;
            }
        }
    }

    @Override
    public boolean getMultiStudent() {
        return multiStudent;
    }

    @Override
    public void fetchFeeRecord(int tutorId) {
        ((FeeRecordMvpView) getView()).showLoading();
        // Reads feeRecord.getId(), so a record must already be set. The result goes to
        // onFeeRecordFetched, which overwrites feeRecord.
        getCompositeDisposable().add(getDataManager().getFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), (tutorId == -1) ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeRecordModel -> onFeeRecordFetched(feeRecordModel),
                        throwable -> onGetFeeRecordError(tutorId, throwable)));
    }

    @Override
    public void setFeeRecord(FeeRecord feeRecord) {
        this.feeRecord = feeRecord;
    }
}
