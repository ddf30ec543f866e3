package com.learning.app.ui.common.attachment.listener;

/** The end of a file's download: the path it was saved to, or why it failed. */
public interface DownloadListener {
    void onComplete(String path);

    void onError(String message);
}
