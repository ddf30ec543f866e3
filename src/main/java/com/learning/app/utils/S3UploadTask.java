/*
 * Uploads one file by sending its bytes in a PUT to a pre-signed URL, and reports the outcome to a
 * ProgressListener. The constructor fixes the file, URL, key and MIME type. setListener has to be
 * called before start, because start uses the listener on every path. start blocks on the request,
 * then reports progress and success, or reports a single failure.
 */
package com.learning.app.utils;

import java.io.File;
import java.io.IOException;

import app.data.repository.AppDataManager;
import co.classplus.app.data.model.notices.history.Attachment;
import com.learning.app.ui.common.attachment.listener.ProgressListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Uploads a file to a signed storage URL (a PUT of its bytes); the stored file's URL is the signed one without its query. */
public class S3UploadTask {
    private final File file;
    private final String signedUrl;
    /**
     * Used only in the failure message.
     */
    private final String key;
    private final String mimeType;
    private final AppDataManager dataManager;
    private ProgressListener listener;

    public S3UploadTask(File file, String signedUrl, String key, String mimeType, AppDataManager dataManager) {
        this.file = file;
        this.signedUrl = signedUrl;
        this.key = key;
        this.mimeType = mimeType;
        this.dataManager = dataManager;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    // Runs on the caller's (background) thread
    public void start() {
        try {
            // execute() runs the request synchronously; the request body reads from the file with
            // the given MIME type.
            Response<ResponseBody> response = dataManager.putUrlBody(signedUrl, RequestBody.create(MediaType.parse(mimeType), file), mimeType).execute();
            // A non-success reply becomes an IOException so that it reaches onFailure like a
            // network error, e.g. a 403 gives "Upload of <key> failed: 403".
            if (!response.isSuccessful()) throw new IOException("Upload of " + key + " failed: " + response.code());
            // Progress is reported once, as the whole file length, and only after the upload has
            // finished.
            listener.onProgress(file.length());
            Attachment attachment = new Attachment();
            attachment.setFileName(file.getName());
            attachment.setFormat(mimeType);
            // Everything from the first '?' is dropped, so the stored URL is the signed path
            // without its signature query.
            attachment.setUrl(signedUrl.split("\\?")[0]);
            listener.onSuccess(attachment);
        } catch (IOException e) {
            listener.onFailure(e);
        }
    }
}
