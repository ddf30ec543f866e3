package app.ui.freeresources.folderdetail;

import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

public final class FolderDetailActivityMembersInjector implements MembersInjector<FolderDetailActivity> {
    public static void injectPresenter(FolderDetailActivity instance, AttachmentActionView<FolderDetailView> presenter) {
        instance.presenter = presenter;
    }
}
