/*
 * Copies a NoticeHistory's description, creation time and attachment list into a row model for a
 * list.
 */
package co.classplus.app.data.model.notices.history;

import java.util.ArrayList;

/** A notice as a list shows it. */
public class NoticeHistoryItem {
    public String description;
    public String createdAt;
    public ArrayList<String> attachments;

    /**
     * notice must not be null, since its fields are read directly. The attachments list is shared,
     * not copied, so a change to it shows in both objects.
     */
    public NoticeHistoryItem(NoticeHistory notice) {
        description = notice.description;
        createdAt = notice.createdAt;
        attachments = notice.attachments;
    }
}
