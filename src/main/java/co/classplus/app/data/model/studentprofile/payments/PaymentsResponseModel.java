/*
 * Declares a public class with no fields or methods, holding no data.
 */
package co.classplus.app.data.model.studentprofile.payments;

public class PaymentsResponseModel {}
