/*
 * An empty public class that declares no fields, constructors or methods.
 */
package co.classplus.app.data.model.student.dashboard;

public class StudentDashboardModel {}
