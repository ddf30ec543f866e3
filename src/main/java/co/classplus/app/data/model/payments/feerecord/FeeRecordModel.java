/*
 * Wraps a single fee record under the JSON key feeRecord. getFeeRecord returns null if that key is
 * absent.
 */
package co.classplus.app.data.model.payments.feerecord;

public class FeeRecordModel {
    private FeeRecord feeRecord;

    public FeeRecord getFeeRecord() { return feeRecord; }
}
