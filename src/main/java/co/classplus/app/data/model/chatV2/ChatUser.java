package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

/** A user one can chat with, or a participant of a conversation (with their admin and reply rights there). */
public class ChatUser {
    @SerializedName("userId")
    private int userId;
    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("userType")
    private int userType;
    @SerializedName("isAdmin")
    private int isAdmin;
    @SerializedName("canReply")
    private int canReply;

    public int getUserId() { return userId; }

    public void setUserId(int userId) { this.userId = userId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getImageUrl() { return imageUrl; }

    public int getUserType() { return userType; }

    public int getIsAdmin() { return isAdmin; }

    public int getCanReply() { return canReply; }
}
