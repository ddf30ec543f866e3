/*
 * Background job that uploads a chat message's local attachment and reports the outcome through a
 * ResultReceiver. doInBackground unpacks the message and receiver from the first android Message.
 * uploadAttachment gets a signed S3 URL through the blocking uploadFile call, then gives the file
 * to S3UploadTask. That task's listener writes either the attachment URL or the NOT_SENT status
 * onto the message and sends it back in a bundle under the key message.
 */
package e.a.a.u.c.sendchat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import co.classplus.app.data.model.chatV2.MessageStatus;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.model.s3Upload.UploadResponseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;

import app.data.repository.AppDataManager;
import com.learning.app.ui.common.attachment.listener.ProgressListener;
import app.attestation.FileUtils;
import app.attestation.Logger2;
import com.learning.app.utils.S3UploadTask;
import app.attestation.StringUtils;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class MessageAttachmentUploadTask extends AsyncTask<Message, Void, Void> {
    public static String TAG = MessageAttachmentUploadTask.class.getSimpleName();
    public AppDataManager apiService;
    public CompletionListener listener;

    /**
     * Lets the owner learn which queued Message finished: it receives that Message's arg1. It is
     * called from doInBackground, so it runs on the background thread.
     */
    public interface CompletionListener {
        void onComplete(int messageArg);
    }

    public MessageAttachmentUploadTask(AppDataManager appDataManager) {
        this.apiService = appDataManager;
    }

    // Result codes sent to the receiver: 1 = attachment uploaded, 2 = upload failed
    public final void uploadAttachment(final MessageV2 messageV2, final ResultReceiver resultReceiver) {
        // doInBackground only reaches this after checking that the local path is not empty.
        File file = new File(messageV2.getMessageAttachmentLocalPath());
        UploadResponseModel uploadFile = uploadFile(StringUtils.buildUploadParams(FileUtils.getMimeType(file), 1, false));
        // A null response, a null data list or an empty list all count as failure. In each case
        // the message is marked NOT_SENT and returned with code 2, and no S3 upload is attempted.
        if (uploadFile == null || uploadFile.getData() == null || uploadFile.getData().size() <= 0) {
            Log.d(TAG, "Uploaded failed : Unable to get S3 Url");
            messageV2.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
            Bundle bundle = new Bundle();
            bundle.putParcelable("message", messageV2);
            resultReceiver.send(2, bundle);
            return;
        }
        // Only the first entry of the returned data is used, for both the signed upload URL and
        // the object key.
        S3UploadTask uploadTask = new S3UploadTask(file, uploadFile.getData().get(0).getUploadSignedUrl(), uploadFile.getData().get(0).getKey(), FileUtils.getMimeType(file), this.apiService);
        uploadTask.setListener(new ProgressListener() {
            @Override
            public void onProgress(Long progress) {
            }

            @Override
            public void onSuccess(Attachment attachment) {
                Log.d(MessageAttachmentUploadTask.TAG, attachment.getFileName() + " uploaded");
                messageV2.setMessageAttachmentUrl(attachment.getUrl());
                Bundle bundle = new Bundle();
                bundle.putParcelable("message", messageV2);
                resultReceiver.send(1, bundle);
            }

            @Override
            public void onFailure(Exception exc) {
                Log.d(MessageAttachmentUploadTask.TAG, "Uploaded failed");
                messageV2.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
                Bundle bundle = new Bundle();
                bundle.putParcelable("message", messageV2);
                resultReceiver.send(2, bundle);
            }
        });
        uploadTask.start();
    }

    @Override
    public Void doInBackground(Message... messages) {
        // Only the first Message is read, so calling this with no arguments throws before anything
        // else runs.
        Message message = messages[0];
        Bundle data = message.getData();
        ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("param_result_receiver");
        MessageV2 messageV2 = (MessageV2) data.getParcelable("param_message");
        if (messageV2 != null) {
            try {
                // If a message has no local attachment path, nothing is uploaded and nothing is
                // sent to the receiver.
                if (!TextUtils.isEmpty(messageV2.getMessageAttachmentLocalPath())) {
                    uploadAttachment(messageV2, resultReceiver);
                }
            } catch (Exception e) {
                // Any exception from uploadAttachment is logged and swallowed, so the completion
                // listener below still runs.
                Logger2.logError(e);
            }
        }
        // Runs whether or not an upload happened or succeeded. It passes arg1 so the owner can
        // tell which message finished.
        CompletionListener completionListener = this.listener;
        if (completionListener != null) {
            completionListener.onComplete(message.arg1);
        }
        return null;
    }

    public UploadResponseModel uploadFile(JsonObject jsonObject) {
        AppDataManager appDataManager = this.apiService;
        Call<UploadResponseModel> s3SignedUrl = appDataManager.getS3SignedUrl(appDataManager.getAccessToken(), jsonObject);
        try {
            // execute blocks the calling thread until the request finishes, which is why this is
            // called from doInBackground.
            Response<UploadResponseModel> execute = s3SignedUrl.execute();
            if (execute.code() == 200) {
                return execute.body();
            }
            // Every non-200 response returns null, but only a 401 is also logged as an HTTP error
            // along with its request URL. An IOException also yields null.
            if (execute.code() != 401) {
                return null;
            }
            Logger2.logError(RetrofitException.httpError(execute.raw().request().url().toString(), execute, null));
            return null;
        } catch (IOException unused) {
            return null;
        }
    }

    public void setListener(CompletionListener completionListener) {
        this.listener = completionListener;
    }
}
