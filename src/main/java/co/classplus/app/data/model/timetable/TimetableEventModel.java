/*
 * Declares a public class without members; each instance carries no data.
 */
package co.classplus.app.data.model.timetable;

public class TimetableEventModel {}
