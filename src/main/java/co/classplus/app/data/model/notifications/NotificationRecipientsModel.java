package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Whom a notification can be sent to. */
public class NotificationRecipientsModel {
    @SerializedName("data")
    private ArrayList<RecipientModel> recipients;

    public ArrayList<RecipientModel> getRecipients() { return recipients; }
}
