/*
 * A name and an id with a selection flag. Gson maps all three by key, and a Parcel carries them
 * with the flag written as one byte.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A named item with an id (a tag, a category), which the user can select. */
public class NameId implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("isSelected")
    private boolean isSelected;

    public NameId() { }

    /**
     * Leaves isSelected false. The arguments come name first, then id.
     */
    public NameId(String name, int id) {
        this.name = name;
        this.id = id;
    }

    protected NameId(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false. On reading, any nonzero byte
        // counts as selected.
        isSelected = in.readByte() != 0;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isSelected() { return isSelected; }

    /**
     * setSelected and setIsSelected set the same field, so a caller may use either name.
     */
    public void setSelected(boolean selected) { isSelected = selected; }

    public void setIsSelected(boolean selected) { isSelected = selected; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) { return new NameId(in); }

        @Override
        public NameId[] newArray(int size) { return new NameId[size]; }
    };
}
