/*
 * A batch's overview as Gson maps it from JSON, with nested live-card and emblem types.
 * writeToParcel writes the whole object as one Gson string, and CREATOR parses that string back.
 * Nested lists and cards therefore cross a Parcel with no read and write order to keep in step, at
 * the cost of a full Gson pass on each write and each read.
 */
package co.classplus.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.data.model.batch.settings.BatchOwner;
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage;
import co.classplus.app.data.model.notices.history.NoticeHistory;
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary;
import co.classplus.app.data.model.wellenia.CTAModel;

/** A batch's overview: its details, timings, people, attendance and its live-class cards. Parcelled as its JSON. */
public class BatchList implements Parcelable {
    @SerializedName("batchId")
    private int batchId;
    @SerializedName("batchCode")
    private String batchCode;
    @SerializedName("name")
    private String name;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("ownerId")
    private int ownerId;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("subjects")
    private ArrayList<String> subjects;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("shareMessage")
    private String shareMessage;
    /**
     * isArchive is an int, not a boolean, and is 0 when the key is absent.
     */
    @SerializedName("isArchive")
    private int isArchive;
    /**
     * The counts are primitives, so any count missing from the JSON reads as 0, not null.
     */
    @SerializedName("currentStudentsCount")
    private int currentStudentsCount;
    @SerializedName("requestedStudentsCount")
    private int requestedStudentsCount;
    @SerializedName("presentStudents")
    private int presentStudents;
    @SerializedName("absentStudents")
    private int absentStudents;
    @SerializedName("students")
    private ArrayList<StudentBaseModel> students;
    @SerializedName("faculties")
    private ArrayList<BatchOwner> faculties;
    @SerializedName("timings")
    private ArrayList<Timing> timings;
    @SerializedName("announcements")
    private ArrayList<NoticeHistory> announcements;
    /**
     * liveCard and zoomLiveCard share the LiveCard type, and either one is null when its key is
     * absent.
     */
    @SerializedName("liveCard")
    private LiveCard liveCard;
    @SerializedName("zoomLiveCard")
    private LiveCard zoomLiveCard;
    @SerializedName("scoreboardSummary")
    private ScoreBoardSummary scoreboardSummary;

    public int getBatchId() { return batchId; }

    public String getBatchCode() { return batchCode; }

    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }

    public String getName() { return name; }

    public int getCourseId() { return courseId; }

    public int getOwnerId() { return ownerId; }

    public String getCourseName() { return courseName; }

    public String getCategoryName() { return categoryName; }

    public String getSubjectName() { return subjectName; }

    /**
     * The getters return the held lists themselves, so changing a returned list changes this
     * object.
     */
    public ArrayList<String> getSubjects() { return subjects; }

    public String getCreatedDate() { return createdDate; }

    public String getShareMessage() { return shareMessage; }

    public int getIsArchive() { return isArchive; }

    public int getCurrentStudentsCount() { return currentStudentsCount; }

    public int getRequestedStudentsCount() { return requestedStudentsCount; }

    public int getPresentStudents() { return presentStudents; }

    public int getAbsentStudents() { return absentStudents; }

    public ArrayList<StudentBaseModel> getStudents() { return students; }

    public ArrayList<BatchOwner> getFaculties() { return faculties; }

    public ArrayList<Timing> getTimings() { return timings; }

    public ArrayList<NoticeHistory> getAnnouncements() { return announcements; }

    public LiveCard getLiveCard() { return liveCard; }

    public LiveCard getZoomLiveCard() { return zoomLiveCard; }

    public ScoreBoardSummary getScoreboardSummary() { return scoreboardSummary; }

    /** A batch's live-class card: its texts, emblems, action and whether the organisation may hold live classes. */
    public static class LiveCard {
        /**
         * These fields are public and read directly. Gson maps them by their Java names, since
         * none of them carries SerializedName.
         */
        public String imageUrl;
        public String text;
        public String text1;
        public String text2;
        /**
         * scheduledTime is a boxed Long, so a missing value is null rather than 0.
         */
        public Long scheduledTime;
        public CreditsExhaustedMessage creditsExhaustedMessage;
        /**
         * The can-fields, isLiveClassEligible, showRechargeButton and isAgora are ints that read 0
         * when absent.
         */
        public int canEdit;
        public int canDelete;
        public int canStartnew;
        public CTAModel cta;
        public Emblem emblem;
        public Emblem emblem2;
        public int isLiveClassEligible;
        public String eligibilityText;
        public int showRechargeButton;
        public int liveSessionId;
        public int isAgora;
    }

    /**
     * An emblem's text, icon URL, colour strings and an optional start and end epoch, all mapped
     * by field name.
     */
    public static class Emblem {
        /**
         * Both epochs are boxed Longs and are null when absent.
         */
        public Long startDateEpoch;
        public Long endDateEpoch;
        public String text;
        public String iconUrl;
        public String color;
        public String bgColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<BatchList> CREATOR = new Creator<BatchList>() {
        // Reads back the single string written above and parses it into a new BatchList, so writer
        // and reader need to agree on nothing but the JSON keys.
        @Override
        public BatchList createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), BatchList.class); }

        @Override
        public BatchList[] newArray(int size) { return new BatchList[size]; }
    };
}
