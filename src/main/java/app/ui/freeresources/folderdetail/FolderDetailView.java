/*
 * View callbacks the folder detail presenter invokes after its requests: show folder detail,
 * confirm an add or delete, and hide upload progress.
 */
package app.ui.freeresources.folderdetail;

import co.classplus.app.data.model.freeresources.FolderDetailModel;

import app.ui.login.MvpView;

public interface FolderDetailView extends MvpView {
    void showFolderDetail(FolderDetailModel.FolderDetail folderDetail);

    void showAttachmentAdded();

    void hideUploadProgress();

    void showFolderDeleted();

    void showAttachmentDeleted();
}
