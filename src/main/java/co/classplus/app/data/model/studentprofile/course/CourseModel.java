/*
 * Holds a course's integer id and name, read through getters only.
 */
package co.classplus.app.data.model.studentprofile.course;

public class CourseModel {
    private int id;
    private String name;

    public int getId() { return id; }

    public String getName() { return name; }
}
