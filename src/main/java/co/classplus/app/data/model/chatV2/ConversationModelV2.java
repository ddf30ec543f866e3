/*
 * Wraps the list of Conversation entries under the JSON data key.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A list of conversations. */
public class ConversationModelV2 {
    @SerializedName("data")
    private ConversationResponse conversationResponse;

    public ConversationResponse getConversationResponse() { return conversationResponse; }

    public static class ConversationResponse {
        /**
         * Starts empty, so getConversationList returns an empty list rather than null when the key
         * is absent.
         */
        @SerializedName("conversationList")
        private ArrayList<Conversation> conversationList = new ArrayList<>();

        public ArrayList<Conversation> getConversationList() { return conversationList; }
    }
}
