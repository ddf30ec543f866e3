/*
 * Declares a public class with no fields or methods of its own.
 */
package app.course.overview2;

public class ShipmentAddressResponse {}
