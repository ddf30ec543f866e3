/*
 * Reaching the live classes takes getUpcomingDataModel, then getUpcomingLiveModelList. Each entry
 * holds an id, a title and a start time string.
 */
package co.classplus.app.data.model.videostore.overview.live;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of a course's upcoming live classes. */
public class UpcomingListResponseModel {
    @SerializedName("data")
    private UpcomingDataModel upcomingDataModel;

    public UpcomingDataModel getUpcomingDataModel() { return upcomingDataModel; }

    public static class UpcomingDataModel {
        /**
         * Maps the JSON key list onto this field. With no initializer, it is null when absent.
         */
        @SerializedName("list")
        private ArrayList<UpcomingLiveModel> upcomingLiveModelList;

        public ArrayList<UpcomingLiveModel> getUpcomingLiveModelList() { return upcomingLiveModelList; }
    }

    public static class UpcomingLiveModel {
        private int id;
        private String title;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        private String startTime;

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getStartTime() { return startTime; }
    }
}
