/*
 * Chat message that Gson reads from JSON and that can be passed between Android components as a
 * Parcelable. The JSON keys map through @SerializedName. The two transient fields, the local
 * attachment path and the identifier key, are never read from or written to JSON, yet they still
 * travel in the parcel. The Parcel constructor and writeToParcel must keep the same field order.
 * Every field except messageId can be changed through a setter.
 */
package co.classplus.app.data.model.chatV2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A chat message: text (type 1) or with an attachment (type 2); a local one keeps its file's path until it is sent. */
public class MessageV2 implements Parcelable {
    @SerializedName("_messageId")
    private String messageId;
    @SerializedName("_conversationId")
    private String conversationId;
    /**
     * Defaults to SENT (1), and Gson keeps this default when the key is absent. A message
     * therefore counts as sent unless setMessageStatus sets NOT_SENT (0).
     */
    @SerializedName("messageStatus")
    private int messageStatus = MessageStatus.SENT.getStatus();
    @SerializedName("message")
    private String messageText;
    @SerializedName("createdAt")
    private String messageTime;
    @SerializedName("attachmentUrl")
    private String messageAttachmentUrl;
    @SerializedName("attachmentType")
    private String messageAttachmentType;
    @SerializedName("type")
    private int messageType;
    @SerializedName("userId")
    private int userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userImageUrl")
    private String userImageUrl;
    /**
     * transient keeps Gson from reading or writing this field, so it exists only on the device and
     * in the parcel.
     */
    private transient String messageAttachmentLocalPath;
    private transient String messageIdentifierKey;

    public MessageV2() { }

    /**
     * Reads the values in exactly the order writeToParcel writes them, because a Parcel is
     * positional. If userId were written before messageType, the reader would put the user id into
     * messageType and every later value would shift.
     */
    protected MessageV2(Parcel in) {
        messageId = in.readString();
        conversationId = in.readString();
        messageStatus = in.readInt();
        messageText = in.readString();
        messageTime = in.readString();
        messageAttachmentUrl = in.readString();
        messageAttachmentType = in.readString();
        messageType = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        userImageUrl = in.readString();
        messageAttachmentLocalPath = in.readString();
        messageIdentifierKey = in.readString();
    }

    public String getMessageId() { return messageId; }

    public String getConversationId() { return conversationId; }

    public void setConversationId(String conversationId) { this.conversationId = conversationId; }

    public int getMessageStatus() { return messageStatus; }

    public void setMessageStatus(int messageStatus) { this.messageStatus = messageStatus; }

    public String getMessageText() { return messageText; }

    public void setMessageText(String messageText) { this.messageText = messageText; }

    public String getMessageTime() { return messageTime; }

    public void setMessageTime(String messageTime) { this.messageTime = messageTime; }

    public String getMessageAttachmentUrl() { return messageAttachmentUrl; }

    public void setMessageAttachmentUrl(String messageAttachmentUrl) { this.messageAttachmentUrl = messageAttachmentUrl; }

    public void setMessageAttachmentType(String messageAttachmentType) { this.messageAttachmentType = messageAttachmentType; }

    public int getMessageType() { return messageType; }

    public void setMessageType(int messageType) { this.messageType = messageType; }

    public void setUserId(int userId) { this.userId = userId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setUserImageUrl(String userImageUrl) { this.userImageUrl = userImageUrl; }

    public String getMessageAttachmentLocalPath() { return messageAttachmentLocalPath; }

    public void setMessageAttachmentLocalPath(String messageAttachmentLocalPath) { this.messageAttachmentLocalPath = messageAttachmentLocalPath; }

    public String getMessageIdentifierKey() { return messageIdentifierKey; }

    public void setMessageIdentifierKey(String messageIdentifierKey) { this.messageIdentifierKey = messageIdentifierKey; }

    /**
     * Writes 13 values in a fixed order: 10 strings and 3 ints, the ints being messageStatus,
     * messageType and userId. writeString accepts null, and readString gives null back on the
     * other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(conversationId);
        dest.writeInt(messageStatus);
        dest.writeString(messageText);
        dest.writeString(messageTime);
        dest.writeString(messageAttachmentUrl);
        dest.writeString(messageAttachmentType);
        dest.writeInt(messageType);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userImageUrl);
        dest.writeString(messageAttachmentLocalPath);
        dest.writeString(messageIdentifierKey);
    }

    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Android finds this Creator through the public static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray gives an array of nulls.
     */
    public static final Creator<MessageV2> CREATOR = new Creator<MessageV2>() {
        @Override
        public MessageV2 createFromParcel(Parcel in) { return new MessageV2(in); }

        @Override
        public MessageV2[] newArray(int size) { return new MessageV2[size]; }
    };
}
