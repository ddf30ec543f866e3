/*
 * Five permission flags for a batch's co-owners. Gson maps them from keys with the same names, and
 * a Parcel carries them as five ints in a fixed order.
 */
package co.classplus.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** What a batch's co-owners may do (1 = yes, 0 = no). */
public class BatchCoownerSettings implements Parcelable {
    /**
     * Every flag is a primitive int, so a key missing from the JSON reads as 0, which under the
     * 1/0 rule means not permitted.
     */
    @SerializedName("studyMaterialPermission")
    private int studyMaterialPermission;
    @SerializedName("batchEditPermission")
    private int batchEditPermission;
    @SerializedName("attendancePermission")
    private int attendancePermission;
    @SerializedName("studentManagementPermission")
    private int studentManagementPermission;
    @SerializedName("resourceManagementPermission")
    private int resourceManagementPermission;

    public BatchCoownerSettings() { }

    /**
     * Reads in the order writeToParcel writes: study material, batch edit, attendance, student
     * management, resource management. All five are ints, so a mismatch in order would swap
     * permissions without any error.
     */
    protected BatchCoownerSettings(Parcel in) {
        studyMaterialPermission = in.readInt();
        batchEditPermission = in.readInt();
        attendancePermission = in.readInt();
        studentManagementPermission = in.readInt();
        resourceManagementPermission = in.readInt();
    }

    public int getStudyMaterialPermission() { return studyMaterialPermission; }

    /**
     * Only the study-material flag has a setter; the other four change only through JSON or a
     * Parcel.
     */
    public void setStudyMaterialPermission(int studyMaterialPermission) { this.studyMaterialPermission = studyMaterialPermission; }

    public int getBatchEditPermission() { return batchEditPermission; }

    public int getAttendancePermission() { return attendancePermission; }

    public int getStudentManagementPermission() { return studentManagementPermission; }

    public int getResourceManagementPermission() { return resourceManagementPermission; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studyMaterialPermission);
        dest.writeInt(batchEditPermission);
        dest.writeInt(attendancePermission);
        dest.writeInt(studentManagementPermission);
        dest.writeInt(resourceManagementPermission);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls.
     */
    public static final Creator<BatchCoownerSettings> CREATOR = new Creator<BatchCoownerSettings>() {
        @Override
        public BatchCoownerSettings createFromParcel(Parcel in) { return new BatchCoownerSettings(in); }

        @Override
        public BatchCoownerSettings[] newArray(int size) { return new BatchCoownerSettings[size]; }
    };
}
