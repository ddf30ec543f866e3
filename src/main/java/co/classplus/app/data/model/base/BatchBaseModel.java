/*
 * Gson maps the batch fields by key. writeToParcel writes them to a Parcel one field at a time,
 * and the Parcel constructor reads them back.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A batch as lists and screens pass it around: the code that its API calls are addressed by, its name and start date. */
public class BatchBaseModel implements Parcelable {
    @SerializedName("batchCode")
    private String batchCode;
    @SerializedName("name")
    private String name;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * batchId and ownerId are primitives, so JSON that lacks them leaves 0 rather than null.
     */
    @SerializedName("batchId")
    private int batchId;
    @SerializedName("ownerId")
    private int ownerId;

    /**
     * Lets Gson and callers create an empty instance and fill it through the setters.
     */
    public BatchBaseModel() { }

    /**
     * Reads in exactly the order writeToParcel writes: code, name, created date, batch id, owner
     * id. Changing one side without the other puts values in the wrong fields.
     */
    protected BatchBaseModel(Parcel in) {
        batchCode = in.readString();
        name = in.readString();
        createdDate = in.readString();
        batchId = in.readInt();
        ownerId = in.readInt();
    }

    public String getBatchCode() { return batchCode; }

    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCreatedDate() { return createdDate; }

    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }

    public int getBatchId() { return batchId; }

    public void setBatchId(int batchId) { this.batchId = batchId; }

    public int getOwnerId() { return ownerId; }

    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchCode);
        dest.writeString(name);
        dest.writeString(createdDate);
        dest.writeInt(batchId);
        dest.writeInt(ownerId);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * createFromParcel hands off to the protected constructor; newArray only sizes an array of
     * nulls.
     */
    public static final Creator<BatchBaseModel> CREATOR = new Creator<BatchBaseModel>() {
        @Override
        public BatchBaseModel createFromParcel(Parcel in) { return new BatchBaseModel(in); }

        @Override
        public BatchBaseModel[] newArray(int size) { return new BatchBaseModel[size]; }
    };
}
