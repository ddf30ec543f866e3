/*
 * Gson model for the report reasons. Each Reason carries the id that a report sends and the text
 * to show.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The reasons to report a conversation for. */
public class ReportChatModel {
    /**
     * Starts empty, so getReasons returns an empty list when the key is absent.
     */
    @SerializedName("reasons")
    private ArrayList<Reason> reasons = new ArrayList<>();

    public ArrayList<Reason> getReasons() { return reasons; }

    public static class Reason {
        @SerializedName("id")
        private int id;
        @SerializedName("text")
        private String text;

        public int getId() { return id; }

        public String getText() { return text; }
    }
}
