/*
 * An empty model type with no fields or methods, so instances carry no state.
 */
package co.classplus.app.data.model.liveClasses.courseList;

public class CourseListResponseModel {}
