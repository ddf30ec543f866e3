package co.classplus.app.data.model.batch.list;

import com.google.gson.annotations.SerializedName;

public class BatchList {
    @SerializedName("batchId")
    private int batchId;
    @SerializedName("batchCode")
    private String batchCode;
    @SerializedName("name")
    private String name;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("ownerId")
    private int ownerId;

    public int getBatchId() { return batchId; }

    public String getBatchCode() { return batchCode; }

    public String getName() { return name; }

    public int getCourseId() { return courseId; }

    public int getOwnerId() { return ownerId; }
}
