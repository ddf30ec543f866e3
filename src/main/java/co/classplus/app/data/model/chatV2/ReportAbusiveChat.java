package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

/** A report of a conversation for abuse, with the reason picked. */
public class ReportAbusiveChat {
    @SerializedName("_conversationId")
    private final String conversationId;
    @SerializedName("reasonId")
    private final int reasonId;

    public ReportAbusiveChat(String conversationId, int reasonId) {
        this.conversationId = conversationId;
        this.reasonId = reasonId;
    }
}
