/*
 * A class with no fields or methods, so its instances hold no data.
 */
package co.classplus.app.data.model.batch.list;

public class BatchBaseListModel {}
