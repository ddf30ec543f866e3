/*
 * Declares an empty public class with only the implicit no-argument constructor.
 */
package co.classplus.app.data.model.tutorStudentdetails;

public class StudentDetailsModel {}
