/*
 * Holds a server message and a data holder with one int status; the holder may be null when never
 * set.
 */
package co.classplus.app.data.model.videostore.overview;

public class LikeResponseModel {
    private String message;
    private LikeData data;

    public String getMessage() { return message; }

    public LikeData getData() { return data; }

    public static class LikeData {
        private int status;

        public int getStatus() { return status; }
    }
}
