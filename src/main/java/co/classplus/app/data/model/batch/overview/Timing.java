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

    public Timing(int day, String startTime, String endTime) {
        this.day = day;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() { return id; }

    public int getDay() { return day; }

    public String getStartTime() { return startTime; }

    public String getEndTime() { return endTime; }
}
