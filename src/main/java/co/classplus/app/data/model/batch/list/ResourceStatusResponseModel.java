package co.classplus.app.data.model.batch.list;

import com.google.gson.annotations.SerializedName;

/** The status of a batch's video resource; the view model notes the video's key on it. */
public class ResourceStatusResponseModel {
    /**
     * This field has no SerializedName, so Gson matches it only by its own name, youtubeKey.
     */
    private String youtubeKey;
    @SerializedName("message")
    private String message;

    public String getYoutubeKey() { return youtubeKey; }

    public void setYoutubeKey(String youtubeKey) { this.youtubeKey = youtubeKey; }

    public String getMessage() { return message; }
}
