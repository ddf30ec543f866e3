package co.classplus.app.data.model.homework;

import java.util.ArrayList;

/** A page of the students of a homework. */
public class AssignmentStudentDetailsModel {
    private int totalCount;
    private ArrayList<AssignmentStudentInfoModel> students;

    public int getTotalCount() { return totalCount; }

    public ArrayList<AssignmentStudentInfoModel> getStudents() { return students; }
}
