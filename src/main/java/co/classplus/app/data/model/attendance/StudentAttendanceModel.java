/*
 * An empty type: it declares no fields and no methods.
 */
package co.classplus.app.data.model.attendance;

public class StudentAttendanceModel {}
