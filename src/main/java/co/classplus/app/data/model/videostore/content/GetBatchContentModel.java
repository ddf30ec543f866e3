package co.classplus.app.data.model.videostore.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of a course's content (its videos, documents and tests), as the content list loads it. */
public class GetBatchContentModel {
    @SerializedName("data")
    public BatchContentModel batchContentModel;

    public static class BatchContentModel {
        public ArrayList<ContentBaseModel> contentList = new ArrayList<>();
    }
}
