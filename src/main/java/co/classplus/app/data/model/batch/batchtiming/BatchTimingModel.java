/*
 * Wraps the data object of a batch-timing response. The timings list has a getter and a setter,
 * while the dates and the two counts can only be read.
 */
package co.classplus.app.data.model.batch.batchtiming;

import co.classplus.app.data.model.batch.overview.Timing;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class BatchTimingModel {
    @SerializedName("data")
    private BatchTimingData data;

    public BatchTimingData getData() {
        return data;
    }

    public void setData(BatchTimingData data) {
        this.data = data;
    }

    public static class BatchTimingData {
        @SerializedName("timings")
        private ArrayList<Timing> timings;

        public ArrayList<Timing> getTimings() {
            return timings;
        }

        public void setTimings(ArrayList<Timing> timings) {
            this.timings = timings;
        }

        // The classes of a date (class events): the dates that have classes and the student counts
        @SerializedName("selectedDates")
        private ArrayList<String> selectedDates;
        /**
         * Both counts are boxed Integers, so a response without them gives null, and unboxing
         * either into an int without a check would throw.
         */
        @SerializedName("totalStudentCount")
        private Integer totalStudentCount;
        @SerializedName("totalStudentInBatch")
        private Integer totalStudentInBatch;

        /**
         * The dates stay strings exactly as they arrive; nothing here parses them.
         */
        public ArrayList<String> getSelectedDates() { return selectedDates; }

        public Integer getTotalStudentCount() { return totalStudentCount; }

        public Integer getTotalStudentInBatch() { return totalStudentInBatch; }
    }
}
