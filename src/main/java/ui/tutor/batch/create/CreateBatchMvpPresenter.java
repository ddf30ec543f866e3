/*
 * Declares what a batch-creation view may ask of its presenter: submit a batch with its chosen
 * students, and set the code and notify flag that the submission uses.
 */
package ui.tutor.batch.create;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.StudentBaseModel;

import app.ui.login.MvpPresenter;

import java.util.ArrayList;

public interface CreateBatchMvpPresenter<V extends CreateBatchMvpView> extends MvpPresenter<V> {
    void createBatch(BatchBaseModel batch, ArrayList<StudentBaseModel> list);

    void setBatchCode(String batchCode);

    void setNotifyStudents(boolean notify);
}
