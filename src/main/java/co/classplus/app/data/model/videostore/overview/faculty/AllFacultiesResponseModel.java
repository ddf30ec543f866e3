/*
 * Declares an empty public class with only the implicit no-argument constructor.
 */
package co.classplus.app.data.model.videostore.overview.faculty;

public class AllFacultiesResponseModel {}
