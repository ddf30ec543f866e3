/*
 * Gson model for the chat filters: data holds batch and course lists of FilterItem, each an id and
 * a name. Every nested object and list has a default, so the getters return empty values when the
 * JSON omits a key.
 */
package co.classplus.app.data.model.chatV2.filters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The filters of the chat users' list: batches and courses (type "1" pages the batches, "2" the courses). */
public class FiltersData {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        /**
         * Both holders start as new empty objects, so getBatchData().getBatchesList() returns an
         * empty list instead of throwing when the keys are absent.
         */
        @SerializedName("batchData")
        private BatchData batchData = new BatchData();
        @SerializedName("courseData")
        private CourseData courseData = new CourseData();

        public BatchData getBatchData() { return batchData; }

        public CourseData getCourseData() { return courseData; }
    }

    public static class BatchData {
        @SerializedName("batchesList")
        private ArrayList<FilterItem> batchesList = new ArrayList<>();

        public ArrayList<FilterItem> getBatchesList() { return batchesList; }
    }

    public static class CourseData {
        @SerializedName("coursesList")
        private ArrayList<FilterItem> coursesList = new ArrayList<>();

        public ArrayList<FilterItem> getCoursesList() { return coursesList; }
    }

    /**
     * Batches and courses share this id-and-name shape, so the type string tells which list an id
     * belongs to.
     */
    public static class FilterItem {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() { return id; }

        public String getName() { return name; }
    }
}
