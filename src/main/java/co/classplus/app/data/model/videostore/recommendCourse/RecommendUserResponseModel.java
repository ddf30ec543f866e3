/*
 * Declares a public class without fields or methods, so instances carry nothing.
 */
package co.classplus.app.data.model.videostore.recommendCourse;

public class RecommendUserResponseModel {}
