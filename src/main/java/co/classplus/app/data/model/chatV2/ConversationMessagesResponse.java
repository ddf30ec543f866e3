/*
 * Gson model for one page of messages: data pairs the MessageV2 list with its Conversation.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of a conversation's messages, newest first, with the conversation. */
public class ConversationMessagesResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        /**
         * Stays an empty list when the JSON omits messages. conversation has no default and is
         * null then.
         */
        @SerializedName("messages")
        private ArrayList<MessageV2> messages = new ArrayList<>();
        @SerializedName("conversation")
        private Conversation conversation;

        public ArrayList<MessageV2> getMessages() { return messages; }

        public Conversation getConversation() { return conversation; }
    }
}
