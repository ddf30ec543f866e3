/*
 * A course that carries only a name, readable through its getter.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

public class CourseAttributesModel {
    private String name;

    public String getName() { return name; }
}
