/*
 * Holds a course's id, name, price and discount, the last two as longs, plus its batches. Each
 * batch names its course, subject and tutor and counts its videos, files and tests.
 */
package co.classplus.app.data.model.videostore.course;

import java.util.ArrayList;

/** A store course's detail: its price and the batches it gives, each with its content counts. */
public class CourseDetailModel {
    private int id;
    private String name;
    /**
     * Whole-number longs here, unlike the float price and discount of CourseBaseModel.
     */
    private long price;
    private long discount;
    /**
     * No default list, so batches is null when never set; a batch's tutor and resources may
     * likewise be null.
     */
    private ArrayList<CourseDetailBatchModel> batches;

    public int getId() { return id; }

    public String getName() { return name; }

    public long getPrice() { return price; }

    public long getDiscount() { return discount; }

    public ArrayList<CourseDetailBatchModel> getBatches() { return batches; }

    public static class CourseDetailBatchModel {
        private String name;
        private String course;
        private String subject;
        private Tutor tutor;
        private Resources resources;

        public String getName() { return name; }

        public String getCourse() { return course; }

        public String getSubject() { return subject; }

        public Tutor getTutor() { return tutor; }

        public Resources getResources() { return resources; }
    }

    public static class Tutor {
        private String name;

        public String getName() { return name; }
    }

    /**
     * The counts are primitive ints and read 0 when never set.
     */
    public static class Resources {
        private int videos;
        private int files;
        private int tests;

        public int getVideos() { return videos; }

        public int getFiles() { return files; }

        public int getTests() { return tests; }
    }
}
