package co.classplus.app.data.model.batch.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The order of a batch screen's tabs: each tab's type (OVERVIEW, TIMETABLE, ...) and its name, first shown first. */
public class BatchTabsOrderSettings {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("tabs")
        private ArrayList<BatchTab> tabs;

        public ArrayList<BatchTab> getTabs() { return tabs; }
    }

    public static class BatchTab {
        @SerializedName("type")
        private String type;
        @SerializedName("name")
        private String name;

        public String getType() { return type; }

        public String getName() { return name; }
    }
}
