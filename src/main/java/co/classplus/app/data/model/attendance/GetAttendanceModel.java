package co.classplus.app.data.model.attendance;

import java.util.ArrayList;

/** A class's attendance on a date (getAttendanceHistory): whether it is marked, and each student of the batch with theirs. */
public class GetAttendanceModel {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private int isMarked;
        private ArrayList<Student> students;

        public int getIsMarked() { return isMarked; }

        public ArrayList<Student> getStudents() { return students; }
    }

    public static class Student {
        private int studentId;
        private String name;
        private int isPresent;

        public int getStudentId() { return studentId; }

        public String getName() { return name; }

        public int getIsPresent() { return isPresent; }

        public void setIsPresent(int isPresent) { this.isPresent = isPresent; }
    }
}
