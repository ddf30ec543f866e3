package co.classplus.app.data.model.payments.feerecord;

public class FeeRecordModel {}
