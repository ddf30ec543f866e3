/*
 * An empty class with no fields or methods.
 */
package co.classplus.app.ui.common.videostore.batchdetail.overview;

public class AddShipmentAddressModel {}
