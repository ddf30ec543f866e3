/*
 * Maps one level of a nested folder response: the JSON "data" object becomes a MultilevelFolder
 * holding its sub-folders and attachments. Each sub-folder is again a MultilevelFolder with an id
 * and name. Because one type serves both the page and its children, a child's own folders and
 * attachments are filled too when the JSON nests them.
 */
package co.classplus.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.notices.history.Attachment;

/** One page of a folder's contents: its sub-folders and its files. */
public class MultilevelFolderResponse extends BaseResponseModel {
    @SerializedName("data")
    private MultilevelFolder multilevelFolder;

    public MultilevelFolder getMultilevelFolder() { return multilevelFolder; }

    public void setMultilevelFolder(MultilevelFolder multilevelFolder) { this.multilevelFolder = multilevelFolder; }

    public static class MultilevelFolder {
        @SerializedName("folders")
        private ArrayList<MultilevelFolder> folders;
        @SerializedName("attachments")
        private ArrayList<Attachment> attachments;

        public ArrayList<MultilevelFolder> getFolders() { return folders; }

        public void setFolders(ArrayList<MultilevelFolder> folders) { this.folders = folders; }

        public ArrayList<Attachment> getAttachments() { return attachments; }

        public void setAttachments(ArrayList<Attachment> attachments) { this.attachments = attachments; }

        // A sub-folder as the study-material list shows it: its id and name
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        /**
         * Returns 0 when the mapped JSON object has no id key.
         */
        public int getId() { return id; }

        public String getName() { return name; }
    }
}
