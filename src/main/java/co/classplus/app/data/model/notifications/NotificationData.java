/*
 * Gson reads one notification into this object, binding each field to the JSON key in its
 * annotation; the getters are read-only. The class is Serializable, and every field is a String or
 * an Integer, so the whole object can pass through Java serialization.
 */
package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A notification: its message, recipients, when it is sent, whether it was read and the deeplink it opens. */
public class NotificationData implements Serializable {
    @SerializedName("_id")
    private String _id;
    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;
    @SerializedName("recipients")
    private String recipients;
    /**
     * Kept as the server's string; nothing here parses it into a time.
     */
    @SerializedName("scheduledAt")
    private String scheduledAt;
    @SerializedName("createdAt")
    private String createdAt;
    /**
     * An Integer, not a boolean, so a missing key stays null rather than false. Check it for null
     * before unboxing or comparing it to an int.
     */
    @SerializedName("isRead")
    private Integer isRead;
    @SerializedName("deeplink")
    private String deeplink;

    public String get_id() { return _id; }

    public String getType() { return type; }

    public String getMessage() { return message; }

    public String getRecipients() { return recipients; }

    public String getScheduledAt() { return scheduledAt; }

    public String getCreatedAt() { return createdAt; }

    public Integer getIsRead() { return isRead; }

    public String getDeeplink() { return deeplink; }
}
