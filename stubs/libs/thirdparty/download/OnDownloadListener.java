// Stand-in for the file downloader library (see DownloadRequest): the end of a download.
package thirdparty.download;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
