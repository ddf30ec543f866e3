/*
 * Gson model for one page of participants: the ChatUser list and the total count.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of a conversation's participants. */
public class ParticipantsResponseModel {
    @SerializedName("data")
    private ParticipantsResponse participantsResponse;

    public ParticipantsResponse getParticipantsResponse() { return participantsResponse; }

    public static class ParticipantsResponse {
        @SerializedName("participantList")
        private ArrayList<ChatUser> participantList = new ArrayList<>();
        @SerializedName("totalCount")
        private int totalCount;

        public ArrayList<ChatUser> getParticipantList() { return participantList; }

        public int getTotalCount() { return totalCount; }
    }
}
