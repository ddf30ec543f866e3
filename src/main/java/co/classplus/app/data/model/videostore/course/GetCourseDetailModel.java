package co.classplus.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;

/** The answer to a store course's detail: the course with its batches (under the overview's data). */
public class GetCourseDetailModel {
    @SerializedName("data")
    private CourseData courseData;

    public CourseData getCourseData() { return courseData; }

    public static class CourseData {
        @SerializedName("courseDetail")
        private CourseDetailModel courseDetailModel;

        public CourseDetailModel getCourseDetailModel() { return courseDetailModel; }
    }
}
