/*
 * Declares a public class with no fields or methods.
 */
package ui.tutor.coupon.studentselection;

public class CourseListingResponse {}
