package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

/** The reasons a conversation may be reported for. */
public class ReportConversationModel {
    @SerializedName("data")
    private ReportChatModel data;

    public ReportChatModel getData() { return data; }
}
