/*
 * Declares no fields or methods, so an instance carries no data.
 */
package co.classplus.app.data.model.payments.structure;

public class FeeStructurePostModel {}
