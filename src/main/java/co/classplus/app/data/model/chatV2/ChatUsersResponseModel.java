package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of chat users: the users, how many match in all, how many may receive, and the next page's offset. */
public class ChatUsersResponseModel {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("users")
        private ArrayList<ChatUser> users = new ArrayList<>();
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("recipientAllowed")
        private int recipientAllowed;
        @SerializedName("offset")
        private int offset;

        public ArrayList<ChatUser> getUsers() { return users; }

        public int getTotalCount() { return totalCount; }

        public int getRecipientAllowed() { return recipientAllowed; }

        public int getOffset() { return offset; }
    }
}
