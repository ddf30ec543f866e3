/*
 * Gson model for one page of batches: data wraps the server's total count and a list of BatchNew
 * entries, and each entry nests StudentBaseModel students.
 */
package co.classplus.app.data.model.batchV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;

/** A page of the tutor's batches. */
public class BatchesListingModel {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("list")
        private ArrayList<BatchNew> list;

        /**
         * Counts batches over all pages, so it can exceed list.size(). For example, a total of 45
         * with 20 entries leaves 25 on later pages.
         */
        public int getTotalCount() { return totalCount; }

        public ArrayList<BatchNew> getList() { return list; }
    }

    /** A batch in the list: its name and code, a label and its first students. */
    public static class BatchNew {
        @SerializedName("batchId")
        private int batchId;
        @SerializedName("batchCode")
        private String batchCode;
        @SerializedName("name")
        private String name;
        @SerializedName("labelDesc")
        private String labelDesc;
        /**
         * Can be larger than students.size(), since the list holds only the batch's first
         * students.
         */
        @SerializedName("currentStudentsCount")
        private int currentStudentsCount;
        /**
         * Has no initializer, so it stays null when the JSON omits students.
         */
        @SerializedName("students")
        private ArrayList<StudentBaseModel> students;

        public int getBatchId() { return batchId; }

        public String getBatchCode() { return batchCode; }

        public String getName() { return name; }

        public String getLabelDesc() { return labelDesc; }

        public int getCurrentStudentsCount() { return currentStudentsCount; }

        public ArrayList<StudentBaseModel> getStudents() { return students; }
    }
}
