/*
 * Declares nothing, so an instance holds no values.
 */
package co.classplus.app.data.model.base;

public class TaxGstResponseModel {}
