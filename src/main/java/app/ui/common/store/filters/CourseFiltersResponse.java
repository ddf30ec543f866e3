/*
 * An empty response model with no fields of its own.
 */
package app.ui.common.store.filters;

public class CourseFiltersResponse {}
