package co.classplus.app.data.model.base;

import com.google.gson.annotations.SerializedName;

/** A batch as lists and screens pass it around: the code that its API calls are addressed by. */
public class BatchBaseModel {
    @SerializedName("batchCode")
    private String batchCode;

    public String getBatchCode() { return batchCode; }

    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
}
