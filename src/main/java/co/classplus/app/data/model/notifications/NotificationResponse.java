/*
 * Gson fills the notifications list and both counts from one JSON object, with keys renamed by the
 * annotations.
 */
package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of notifications of one kind, with the unread and scheduled counts. */
public class NotificationResponse {
    @SerializedName("notifications")
    private ArrayList<NotificationData> notificationResponseList;
    @SerializedName("unreadCount")
    private int unreadCount;
    /**
     * An Integer, so a missing scheduledCount stays null, while a missing unreadCount becomes 0.
     */
    @SerializedName("scheduledCount")
    private Integer scheduledCount;

    public ArrayList<NotificationData> getNotificationResponseList() { return notificationResponseList; }

    public int getUnreadCount() { return unreadCount; }

    public Integer getScheduledCount() { return scheduledCount; }
}
