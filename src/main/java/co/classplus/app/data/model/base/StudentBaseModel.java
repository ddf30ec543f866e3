package co.classplus.app.data.model.base;

public class StudentBaseModel {
    private int studentId;
    private String name;

    public int getStudentId() { return studentId; }

    public void setStudentId(int studentId) { this.studentId = studentId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /** What a list shows for the student. */
    public String getItemName() { return name; }
}
