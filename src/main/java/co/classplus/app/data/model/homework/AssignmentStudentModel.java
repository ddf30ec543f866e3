/*
 * Wraps one AssignmentStudentDetailsModel page, a total count and a student list, under data.
 */
package co.classplus.app.data.model.homework;

public class AssignmentStudentModel {
    private AssignmentStudentDetailsModel data;

    public AssignmentStudentDetailsModel getData() { return data; }
}
