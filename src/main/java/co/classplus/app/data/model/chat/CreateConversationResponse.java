/*
 * Gson maps the JSON data object into ConversationDetail, which reads the "_conversationId" key
 * and the isExisting flag. Callers reach both values through getConversationDetail.
 */
package co.classplus.app.data.model.chat;

import com.google.gson.annotations.SerializedName;

/** A conversation that was created, or found (isExisting 1) by a check. */
public class CreateConversationResponse {
    @SerializedName("data")
    private ConversationDetail conversationDetail;

    public ConversationDetail getConversationDetail() { return conversationDetail; }

    public static class ConversationDetail {
        @SerializedName("_conversationId")
        private String conversationId;
        @SerializedName("isExisting")
        private int isExisting;

        public String getConversationId() { return conversationId; }

        /**
         * Returns 0 when the key is absent, because Gson leaves an int at its default.
         */
        public int getIsExisting() { return isExisting; }
    }
}
