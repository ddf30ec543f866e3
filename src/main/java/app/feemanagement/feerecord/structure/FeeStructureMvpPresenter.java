/*
 * Declares the presenter contract for choosing a fee structure, typed on a FeeStructureMvpView.
 * fetchFeeStructures and updateEzCredStatus each take a tutor id. The remaining members are getter
 * and setter pairs for search text, a structure list, the selected structure, two student lists, a
 * tutor id and a Calendar date.
 */
package app.feemanagement.feerecord.structure;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.structure.FeeStructure;

import app.ui.login.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface FeeStructureMvpPresenter<V extends FeeStructureMvpView> extends MvpPresenter<V> {

    void setSearchText(String searchText);

    void setSelectedStructure(FeeStructure selectedStructure);

    void setStudents(ArrayList<StudentBaseModel> students);

    void fetchFeeStructures(int tutorId);

    void setTutorId(int tutorId);

    String getSearchText();

    void setStructures(ArrayList<FeeStructure> structures);

    ArrayList<StudentBaseModel> getOtherStudents();

    int getTutorId();

    FeeStructure getSelectedStructure();

    ArrayList<FeeStructure> getStructures();

    void updateEzCredStatus(int id, int status, int tutorId);

    void setDate(Calendar date);

    ArrayList<StudentBaseModel> getStudents();

    void setOtherStudents(ArrayList<StudentBaseModel> otherStudents);

    Calendar getDate();
}
