/*
 * Declares a public class with no fields or methods; instances hold nothing.
 */
package co.classplus.app.data.model.videostore.categories;

public class GetCategoriesModel {}
