/*
 * Declares the presenter contract for a fee record screen, typed on a view extending
 * FeeRecordMvpView and building on the MvpPresenter base contract. The create, update, fetch and
 * delete calls each take a tutor id. The other members are getters and setters for a fee record,
 * an instalment list and a multi-student flag, plus three amount getters.
 */
package app.feemanagement.feerecord.detail;

import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment;

import app.ui.login.MvpPresenter;

import java.util.ArrayList;

public interface FeeRecordMvpPresenter<V extends FeeRecordMvpView> extends MvpPresenter<V> {

    void updateFeeRecord(int tutorId);

    void setInstalments(ArrayList<FeeRecordInstalment> instalments);

    String getStudentDisplayName();

    FeeRecord getFeeRecord();

    void createFeeRecord(int tutorId);

    ArrayList<FeeRecordInstalment> getInstalments();

    void setMultiStudent(boolean multiStudent);

    double getUnpaidAmount();

    void deleteFeeRecord(int tutorId);

    double getDueAmount();

    double getTotalPayable();

    boolean getMultiStudent();

    void fetchFeeRecord(int tutorId);

    void setFeeRecord(FeeRecord feeRecord);
}
