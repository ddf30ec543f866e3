/*
 * Wraps the page under the answer's data key.
 */
package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.SerializedName;

/** A page of notifications. */
public class NotificationResponseModel {
    @SerializedName("data")
    private NotificationResponse data;

    /**
     * Returns null if the answer has no data key.
     */
    public NotificationResponse getData() { return data; }
}
