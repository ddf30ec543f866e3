/*
 * Presents a folder of free resources: it loads folder detail, deletes the folder, adds or deletes
 * attachments through the data manager, and supplies URL helpers and per-URL download counts. Each
 * network call runs on the io scheduler, delivers on the ui scheduler and is tracked in the
 * composite disposable. Callbacks return early when no view is attached. Retrofit failures go to
 * handleError with an API tag and, for attachments, a bundle holding the attachment. handleRetry
 * later maps that tag back to the same request using the stored folderId.
 */
package app.ui.freeresources.folderdetail;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.freeresources.FolderDetailModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;

import app.attestation.StringUtils;
import app.data.repository.AppDataManager;
import app.attestation.rx.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FolderDetailPresenter<V extends FolderDetailView> extends BasePresenter<V> implements AttachmentActionView<V> {
    /**
     * Folder used by handleRetry. It is set only through setFolderId, so it must be set before any
     * retry or it stays 0.
     */
    public int folderId;

    @Inject
    public FolderDetailPresenter(AppDataManager appDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void deleteFolder(int folderId) {
        ((V) getMvpView()).showLoading();
        // Adding the subscription to the composite disposable means clearing that container
        // disposes the pending request along with its callbacks.
        getCompositeDisposable().add(getDataManager().deleteFolders(getDataManager().getAccessToken(), buildDeleteFolderRequest(folderId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        baseResponseModel -> onDeleteFolderSuccess(baseResponseModel),
                        throwable -> onDeleteFolderError(throwable))
        );
    }

    /**
     * For folderId 12 the body is {"folderIdColl":[12]}; the single id is still wrapped in an
     * array.
     */
    public final JsonObject buildDeleteFolderRequest(int folderId) {
        JsonObject paramObject = new JsonObject();
        JsonArray folderIdColl = new JsonArray();
        folderIdColl.add(folderId);
        paramObject.add("folderIdColl", folderIdColl);
        return paramObject;
    }

    private void onDeleteFolderSuccess(BaseResponseModel baseResponseModel) throws Exception {
        // Skipping when detached avoids touching a view that is gone; in that case this callback
        // does not hide loading.
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideLoading();
        ((V) getMvpView()).showFolderDeleted();
    }

    /**
     * Throwables that are not RetrofitException only hide loading and are otherwise dropped.
     * Retrofit errors are tagged API_DELETE_FOLDER with no bundle, because the retry needs only
     * the stored folderId.
     */
    private void onDeleteFolderError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideLoading();
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
        }
    }

    @Override
    public String getTag() {
        return "ExampleAppFreeResources";
    }

    public int getFolderId() {
        return folderId;
    }

    @Override
    public void setFolderId(int id) {
        folderId = id;
    }

    /**
     * For "files/notes.pdf" this returns "notes.pdf". A url with no slash gives lastIndexOf -1, so
     * the whole url is returned.
     */
    @Override
    public String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Returns the extension with its dot, so "notes.pdf" gives ".pdf". The url must contain a dot;
     * otherwise lastIndexOf yields -1 and substring throws.
     */
    @Override
    public String getFileExtension(String url) {
        return url.substring(url.lastIndexOf("."));
    }

    @Override
    public String transformThumbnailUrl(String url) {
        // Transformation flags to be placed as a new path segment right after "upload/".
        String transformationFlags = "w_300,h_300,e_blur:500/";
        int index = url.indexOf("upload/");
        // "upload/" is seven characters long, so index + 7 is the position just past it. For
        // "img/upload/v1/a.jpg" the insertion point is right before "v1/".
        return StringUtils.insertString(url, transformationFlags, index + 7);
    }

    @Override
    public void incrementDownloadCount(String url) {
        // Read-modify-write of the stored count: a url stored as 2 is written back as 3, and the
        // pre-increment makes the written value the new one.
        int existingCount = getDataManager().getDownloadCount(url);
        getDataManager().setDownloadCount(url, ++existingCount);
    }

    @Override
    public int getDownloadCount(String url) {
        return getDataManager().getDownloadCount(url);
    }

    @Override
    public void fetchFolderDetail(int id) {
        ((V) getMvpView()).showLoading();
        getCompositeDisposable().add(getDataManager().getFolderDetail(getDataManager().getAccessToken(), id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        folderDetailModel -> onFolderDetailSuccess(folderDetailModel),
                        throwable -> onFolderDetailError(throwable))
        );
    }

    private void onFolderDetailError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideLoading();
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, null, "API_FOLDER_DETAIL");
        }
    }

    private void onFolderDetailSuccess(FolderDetailModel folderDetailModel) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideLoading();
        ((V) getMvpView()).showFolderDetail(folderDetailModel.getFolderDetail());
    }

    @Override
    public void handleRetry(Bundle params, String apiTag) {
        // The tags match those the error callbacks pass to handleError, and an unknown tag does
        // nothing. Every case uses the stored folderId rather than the id of the failed call.
        switch (apiTag) {
            case "API_FOLDER_DETAIL":
                fetchFolderDetail(getFolderId());
                break;

            case "API_DELETE_ATTACHMENT":
                // The attachment comes back from the bundle the error callback filled under
                // PARAM_ATTACHMENT.
                deleteAttachment(getFolderId(), (Attachment) params.getParcelable("PARAM_ATTACHMENT"));
                break;

            case "API_ADD_ATTACHMENT":
                addAttachment(getFolderId(), (Attachment) params.getParcelable("PARAM_ATTACHMENT"));
                break;

            case "API_DELETE_FOLDER":
                deleteFolder(getFolderId());
                break;
        }
    }

    @Override
    public void deleteAttachment(int folderId, Attachment attachment) {
        ((V) getMvpView()).showLoading();
        // The attachment is captured by the error lambda so that it can be put into the retry
        // bundle.
        getCompositeDisposable().add(getDataManager().deleteAttachments(getDataManager().getAccessToken(), buildDeleteAttachmentRequest(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        baseResponseModel -> onDeleteAttachmentSuccess(baseResponseModel),
                        throwable -> onDeleteAttachmentError(attachment, throwable))
        );
    }

    /**
     * For folder 12 and attachment id 5 the body is {"folderId":12,"attachmentsIdColl":[5]}.
     */
    public final JsonObject buildDeleteAttachmentRequest(int folderId, Attachment attachment) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("folderId", folderId);
        JsonArray attachmentIdColl = new JsonArray();
        attachmentIdColl.add(attachment.getId());
        paramObject.add("attachmentsIdColl", attachmentIdColl);
        return paramObject;
    }

    private void onDeleteAttachmentSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideLoading();
        ((V) getMvpView()).showAttachmentDeleted();
    }

    private void onDeleteAttachmentError(Attachment attachment, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideLoading();
        Bundle params = new Bundle();
        params.putParcelable("PARAM_ATTACHMENT", attachment);
        // Only Retrofit errors reach handleError with the bundle; other throwables end after
        // hiding loading.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, params, "API_DELETE_ATTACHMENT");
        }
    }

    @Override
    public void addAttachment(int folderId, Attachment attachment) {
        // Unlike the other requests this shows no loading indicator, and its callbacks call
        // hideUploadProgress rather than hideLoading.
        getCompositeDisposable().add(getDataManager().createAttachment(getDataManager().getAccessToken(), buildAddAttachmentRequest(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        baseResponseModel -> onAddAttachmentSuccess(baseResponseModel),
                        throwable -> onAddAttachmentError(attachment, throwable))
        );
    }

    /**
     * Sends one attachment as the single element of "attachments", copying its fileName, format,
     * public_id and url under the folderId.
     */
    public final JsonObject buildAddAttachmentRequest(int folderId, Attachment attachment) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("folderId", folderId);
        JsonArray attachments = new JsonArray();
        JsonObject newAttachment = new JsonObject();
        newAttachment.addProperty("fileName", attachment.getFileName());
        newAttachment.addProperty("format", attachment.getFormat());
        newAttachment.addProperty("public_id", attachment.getPublic_id());
        newAttachment.addProperty("url", attachment.getUrl());
        attachments.add(newAttachment);
        paramObject.add("attachments", attachments);
        return paramObject;
    }

    private void onAddAttachmentSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideUploadProgress();
        ((V) getMvpView()).showAttachmentAdded();
    }

    /**
     * Mirrors onDeleteAttachmentError, but hides upload progress and tags the retry
     * API_ADD_ATTACHMENT.
     */
    private void onAddAttachmentError(Attachment attachment, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        ((V) getMvpView()).hideUploadProgress();
        Bundle params = new Bundle();
        params.putParcelable("PARAM_ATTACHMENT", attachment);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, params, "API_ADD_ATTACHMENT");
        }
    }
}
