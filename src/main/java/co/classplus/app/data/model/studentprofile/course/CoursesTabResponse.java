/*
 * Reaching the courses takes three calls: getData, getResponseData, then getCourses. The first two
 * holders are null when never set, but the courses list itself starts empty.
 */
package co.classplus.app.data.model.studentprofile.course;

import java.util.ArrayList;

/** The courses tab of a profile. */
public class CoursesTabResponse {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private ResponseData responseData;

        public ResponseData getResponseData() { return responseData; }
    }

    public static class ResponseData {
        private ArrayList<CourseModel> courses = new ArrayList<>();

        public ArrayList<CourseModel> getCourses() { return courses; }
    }
}
