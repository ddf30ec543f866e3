/*
 * Holds an attendance id and a topic name that cannot change after construction, and writes both
 * to a Parcel in a fixed order.
 */
package co.classplus.app.data.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

/** A student's attendance of a class: the record the class's feedback is given on, and the class's topic. */
public class StudentAttendance implements Parcelable {
    private final int id;
    private final String topicName;

    public StudentAttendance(int id, String topicName) {
        this.id = id;
        this.topicName = topicName;
    }

    public int getId() { return id; }

    public String getTopicName() { return topicName; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads back in the same order, the int first and then the string.
        // Reordering either side would misread the fields.
        dest.writeInt(id);
        dest.writeString(topicName);
    }

    /**
     * Rebuilds through the public constructor, so parcelling needs no separate way of setting
     * fields.
     */
    public static final Creator<StudentAttendance> CREATOR = new Creator<StudentAttendance>() {
        @Override
        public StudentAttendance createFromParcel(Parcel in) { return new StudentAttendance(in.readInt(), in.readString()); }

        @Override
        public StudentAttendance[] newArray(int size) { return new StudentAttendance[size]; }
    };
}
