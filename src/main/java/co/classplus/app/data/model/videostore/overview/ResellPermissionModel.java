/*
 * An immutable pair of a key and an int status that crosses Android components as a Parcelable.
 * writeToParcel writes the key, then the status. CREATOR reads them back in that same order and
 * passes them to the constructor.
 */
package co.classplus.app.data.model.videostore.overview;

import android.os.Parcel;
import android.os.Parcelable;

/** One permission that a course's reseller is given (its key) and whether it is on (1) or off (0). */
public class ResellPermissionModel implements Parcelable {
    private final String key;
    private final int status;

    public ResellPermissionModel(String key, int status) {
        this.key = key;
        this.status = status;
    }

    public String getKey() { return key; }

    public int getStatus() { return status; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract. createFromParcel reads the string first, then the int,
        // so reordering either side would mix up the fields.
        dest.writeString(key);
        dest.writeInt(status);
    }

    public static final Creator<ResellPermissionModel> CREATOR = new Creator<ResellPermissionModel>() {
        @Override
        public ResellPermissionModel createFromParcel(Parcel in) { return new ResellPermissionModel(in.readString(), in.readInt()); }

        @Override
        public ResellPermissionModel[] newArray(int size) { return new ResellPermissionModel[size]; }
    };
}
