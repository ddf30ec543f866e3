package com.learning.app.ui.common.attachment.listener;

import co.classplus.app.data.model.notices.history.Attachment;

/** An upload's progress and its end: the uploaded attachment, or the failure. */
public interface ProgressListener {
    void onProgress(Long progress);

    void onSuccess(Attachment attachment);

    void onFailure(Exception exc);
}
