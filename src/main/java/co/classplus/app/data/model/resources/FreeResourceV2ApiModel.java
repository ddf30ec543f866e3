/*
 * Gson reads the answer's data object into FreeResourceV2Data, whose folders, videos and counts
 * come from the keys in the annotations. On a model built in code, the wrapper's data and both
 * inner lists start as empty objects. They stay non-null until a setter or Gson puts something
 * else there.
 */
package co.classplus.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.freeresources.FolderModel;
import co.classplus.app.ui.common.appWelronix.data.AppSharingData;

/** One page of a resources list (a batch's or the free ones): its folders, its videos and the share sheet's data. */
public class FreeResourceV2ApiModel extends BaseResponseModel {
    /**
     * Starts non-null so a fresh model can be read without a null check. Gson still replaces it
     * with whatever the answer's data key holds.
     */
    @SerializedName("data")
    private FreeResourceV2Data data = new FreeResourceV2Data();

    public FreeResourceV2Data getData() { return data; }

    public void setData(FreeResourceV2Data data) { this.data = data; }

    public static class FreeResourceV2Data {
        @SerializedName("folders")
        private ArrayList<FolderModel> folders = new ArrayList<>();
        @SerializedName("videos")
        private ArrayList<ResourceItem> videos = new ArrayList<>();
        /**
         * The count is taken from the server as is. No code here ties it to the size of the
         * folders list.
         */
        @SerializedName("foldersCount")
        private int foldersCount;
        /**
         * Likewise taken from the server and not tied to the size of the videos list.
         */
        @SerializedName("videoCount")
        private int videoCount;
        /**
         * Unlike the lists, this starts null, so it is null whenever the answer has no
         * shareabilityDialogData.
         */
        @SerializedName("shareabilityDialogData")
        private AppSharingData shareabilityDialogData;

        public int getFoldersCount() { return foldersCount; }
        public int getVideoCount() { return videoCount; }
        public ArrayList<FolderModel> getFolders() { return folders; }

        /**
         * Replaces the whole list reference. Callers that held the old list keep the old contents.
         */
        public void setFolders(ArrayList<FolderModel> folders) { this.folders = folders; }

        public ArrayList<ResourceItem> getVideos() { return videos; }

        public void setVideos(ArrayList<ResourceItem> videos) { this.videos = videos; }

        public AppSharingData getShareabilityDialogData() { return shareabilityDialogData; }

        public void setShareabilityDialogData(AppSharingData shareabilityDialogData) { this.shareabilityDialogData = shareabilityDialogData; }
    }
}
