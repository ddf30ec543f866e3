/*
 * Callbacks the batch-creation presenter makes once a batch is created: report it, then close.
 */
package ui.tutor.batch.create;

import co.classplus.app.data.model.base.BatchBaseModel;

import app.ui.login.MvpView;

public interface CreateBatchMvpView extends MvpView {
    void onBatchCreated(BatchBaseModel batch, boolean notifyStudents);

    void closeScreen();
}
