/*
 * Declares a public class without fields or methods, carrying no data.
 */
package co.classplus.app.data.model.tutordashboard;

public class TutorDashboardModel {}
