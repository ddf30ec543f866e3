/*
 * Declares the presenter operations for a folder detail screen: fetching a folder, deleting it,
 * and adding or deleting a single attachment, each keyed by folder id.
 */
package app.ui.freeresources.folderdetail;

import co.classplus.app.data.model.notices.history.Attachment;

import app.ui.login.BaseMvpView;

public interface AttachmentActionView<V extends FolderDetailView> extends BaseMvpView<V> {
    void deleteFolder(int folderId);

    void setFolderId(int folderId);

    void fetchFolderDetail(int folderId);

    void deleteAttachment(int folderId, Attachment attachment);

    void addAttachment(int folderId, Attachment attachment);
}
