/*
 * Gson fills a student's id, name and image URL by key. writeToParcel and the Parcel constructor
 * move those same three fields in one fixed order.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A student as lists pass them around: id, name and picture. */
public class StudentBaseModel implements Parcelable {
    @SerializedName("studentId")
    private int studentId;
    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String imageUrl;

    public StudentBaseModel() { }

    /**
     * Reads an int, a string and a string, in the order writeToParcel writes them; the two must
     * change together.
     */
    protected StudentBaseModel(Parcel in) {
        studentId = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
    }

    public int getStudentId() { return studentId; }

    public void setStudentId(int studentId) { this.studentId = studentId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /**
     * imageUrl has a getter but no setter, so it changes only through JSON or a Parcel.
     */
    public String getImageUrl() { return imageUrl; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studentId);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * createFromParcel delegates to the protected constructor; newArray sizes an array of nulls
     * for the Parcel framework.
     */
    public static final Creator<StudentBaseModel> CREATOR = new Creator<StudentBaseModel>() {
        @Override
        public StudentBaseModel createFromParcel(Parcel in) { return new StudentBaseModel(in); }

        @Override
        public StudentBaseModel[] newArray(int size) { return new StudentBaseModel[size]; }
    };

    /** What a list shows for the student. */
    public String getItemName() { return name; }
}
