/*
 * Gson model for one timing of a batch, with two groups of fields: a weekly slot (day, startTime,
 * endTime) and the details of a class on a chosen date. Gson fills each field from its
 * @SerializedName key. The constructor can set only the weekly fields. Every field is read through
 * a getter, and Serializable lets the object go through Java serialization.
 */
package co.classplus.app.data.model.batch.overview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A weekly class of a batch: its day (0 is Sunday) and its start and end times ("HH:mm"). */
public class Timing implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("day")
    private int day;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    /**
     * Leaves id at 0 and every class-event field at null or 0. Those fields have no setters, so
     * only Gson can give them values from JSON.
     */
    public Timing(int day, String startTime, String endTime) {
        this.day = day;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() { return id; }

    public int getDay() { return day; }

    public String getStartTime() { return startTime; }

    public String getEndTime() { return endTime; }

    // A class of a chosen date (class events): its subject, faculty, times and attendance
    @SerializedName("classId")
    private int classId;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("facultyName")
    private String facultyName;
    @SerializedName("facultyImageUrl")
    private String facultyImageUrl;
    /**
     * start and end come from their own JSON keys, separate from startTime and endTime, so one
     * object can hold both pairs.
     */
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("canTakeAttendance")
    private int canTakeAttendance;
    @SerializedName("marked")
    private int marked;
    @SerializedName("presentStudents")
    private int presentStudents;
    @SerializedName("totalStudents")
    private int totalStudents;

    public int getClassId() { return classId; }

    public String getSubjectName() { return subjectName; }

    public String getFacultyName() { return facultyName; }

    public String getFacultyImageUrl() { return facultyImageUrl; }

    public String getStart() { return start; }

    public String getEnd() { return end; }

    public int getCanTakeAttendance() { return canTakeAttendance; }

    public int getMarked() { return marked; }

    public int getPresentStudents() { return presentStudents; }

    public int getTotalStudents() { return totalStudents; }
}
