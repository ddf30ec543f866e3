/*
 * Dagger members injector that gives a FolderDetailActivity its presenter. injectMembers takes a
 * fresh value from the presenter provider and assigns it to the activity's presenter field through
 * the static injectPresenter.
 */
package app.ui.freeresources.folderdetail;

import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderDetailActivityMembersInjector implements MembersInjector<FolderDetailActivity> {
    private final Provider<AttachmentActionView<FolderDetailView>> presenterProvider;

    public FolderDetailActivityMembersInjector(Provider<AttachmentActionView<FolderDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FolderDetailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Lets a caller that already holds a presenter assign it without going through a provider.
     */
    public static void injectPresenter(FolderDetailActivity instance, AttachmentActionView<FolderDetailView> presenter) {
        instance.presenter = presenter;
    }
}
