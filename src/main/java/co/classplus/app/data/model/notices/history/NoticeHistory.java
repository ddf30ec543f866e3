package co.classplus.app.data.model.notices.history;

import java.util.ArrayList;

/** A notice sent to a batch. */
public class NoticeHistory {
    public String description;
    public String createdAt;
    public ArrayList<String> attachments;
}
