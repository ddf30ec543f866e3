/*
 * Gson model for one conversation. Its fields are read through getters, and its options nest
 * BottomSheetOption entries, each carrying a deeplink.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A conversation: 1:1 (type 1) or group (type 2), the user's mute and the group's reply settings, and its options. */
public class Conversation {
    @SerializedName("_conversationId")
    private String conversationId;
    @SerializedName("conversationName")
    private String conversationName;
    @SerializedName("conversationType")
    private int conversationType;
    /**
     * isMute and replyStatus are kept as the int values the server sends; nothing here converts
     * them to booleans.
     */
    @SerializedName("isMute")
    private int isMute;
    @SerializedName("replyStatus")
    private int replyStatus;
    /**
     * The initializer runs through the implicit no-arg constructor, so the list stays empty when
     * the key is absent. An explicit JSON null still sets it to null.
     */
    @SerializedName("options")
    private ArrayList<BottomSheetOption> options = new ArrayList<>();

    public String getConversationId() { return conversationId; }

    public String getConversationName() { return conversationName; }

    public int getConversationType() { return conversationType; }

    public int getIsMute() { return isMute; }

    public int getReplyStatus() { return replyStatus; }

    public ArrayList<BottomSheetOption> getOptions() { return options; }
}
