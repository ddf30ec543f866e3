/*
 * Reaching the students takes two calls, getStudentsList then getStudents. The holder may be null,
 * but its list starts empty.
 */
package co.classplus.app.data.model.studentlist;

import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;

/** A page of a batch's students. */
public class StudentListModel {
    private StudentsList data;

    public StudentsList getStudentsList() { return data; }

    public static class StudentsList {
        /**
         * Starts empty, so a holder that exists never hands back a null list unless this field is
         * replaced.
         */
        private ArrayList<StudentBaseModel> students = new ArrayList<>();

        public ArrayList<StudentBaseModel> getStudents() { return students; }
    }
}
