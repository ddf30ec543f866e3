/*
 * Moves an attachment between Android components as a Parcelable. writeToParcel writes the five
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * calls that constructor when Android rebuilds the object. Gson fills the same fields from JSON
 * using the keys in the annotations.
 */
package co.classplus.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A file attached to a folder, a notice or a message: its uploaded name, format, storage id and URL. */
public class Attachment implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("format")
    private String format;
    /**
     * The JSON key is public_id, the same snake-case name the field and its getter and setter use.
     */
    @SerializedName("public_id")
    private String public_id;
    @SerializedName("url")
    private String url;

    public Attachment() { }

    /**
     * Reads id, fileName, format, public_id and url in exactly the order writeToParcel writes
     * them. A new field must go at the same position in both methods, or every later value is read
     * from the wrong slot.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        fileName = in.readString();
        format = in.readString();
        public_id = in.readString();
        url = in.readString();
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFormat() { return format; }

    public void setFormat(String format) { this.format = format; }

    public String getPublic_id() { return public_id; }

    public void setPublic_id(String public_id) { this.public_id = public_id; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fileName);
        dest.writeString(format);
        dest.writeString(public_id);
        dest.writeString(url);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android uses CREATOR to rebuild single attachments and arrays of them from a Parcel.
     * newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) { return new Attachment(in); }

        @Override
        public Attachment[] newArray(int size) { return new Attachment[size]; }
    };
}
