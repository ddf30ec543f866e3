/*
 * Maps a folder-detail response: the JSON "data" object becomes a FolderDetail with an id, a name
 * and an attachment list, all read through getters only.
 */
package co.classplus.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.notices.history.Attachment;

/** A free-resources folder with its attachments, as the server returns it. */
public class FolderDetailModel {
    @SerializedName("data")
    private FolderDetail folderDetail;

    public FolderDetail getFolderDetail() { return folderDetail; }

    public static class FolderDetail {
        /**
         * A primitive int, so an absent id reads as 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * Starts as an empty list, so a JSON object without an attachments key leaves
         * getAttachments empty rather than null; an explicit null in the JSON still replaces it.
         */
        @SerializedName("attachments")
        private ArrayList<Attachment> attachments = new ArrayList<>();

        public int getId() { return id; }

        public String getName() { return name; }

        public ArrayList<Attachment> getAttachments() { return attachments; }
    }
}
