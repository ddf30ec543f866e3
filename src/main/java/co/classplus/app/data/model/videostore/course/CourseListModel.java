/*
 * Maps the JSON key data onto courseList. getCourseList, then getCourses, reach the
 * CourseBaseModel rows.
 */
package co.classplus.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseListModel {
    @SerializedName("data")
    private CourseList courseList;

    public CourseList getCourseList() { return courseList; }

    public static class CourseList {
        /**
         * No initializer, so this is null when never set.
         */
        private ArrayList<CourseBaseModel> courses;

        public ArrayList<CourseBaseModel> getCourses() { return courses; }
    }
}
