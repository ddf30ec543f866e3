package app.ui.login;

/** A presenter contract's base: what a screen asks of its presenter, with the file helpers that folder screens use. */
public interface BaseMvpView<V extends MvpView> extends MvpPresenter<V> {
    String getTag();

    String getFileNameFromUrl(String url);

    String getFileExtension(String url);

    String transformThumbnailUrl(String url);

    void incrementDownloadCount(String url);

    int getDownloadCount(String url);
}
