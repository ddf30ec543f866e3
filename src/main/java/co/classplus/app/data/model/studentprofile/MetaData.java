package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** Whose profile is shown: the user's id, type, name, contact and photo. */
public class MetaData implements Parcelable {
    private int userId;
    private int type;
    private String name;
    private String mobile;
    private String email;
    private String imageUrl;

    public int getUserId() { return userId; }

    public int getType() { return type; }

    public String getName() { return name; }

    public String getMobile() { return mobile; }

    public String getEmail() { return email; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    // Handed to a profile tab in its arguments: the parcel holds it as JSON
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), MetaData.class); }

        @Override
        public MetaData[] newArray(int size) { return new MetaData[size]; }
    };
}
