/*
 * Declares an empty public model class with no fields or methods.
 */
package co.classplus.app.data.model.student;

public class AddStudentErrorModel {}
