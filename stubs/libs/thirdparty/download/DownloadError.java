// Stand-in for the file downloader library (see DownloadRequest): why a download failed.
package thirdparty.download;

public class DownloadError {
    private final String message;

    public DownloadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
