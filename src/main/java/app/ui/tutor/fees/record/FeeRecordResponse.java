package app.ui.tutor.fees.record;

public class FeeRecordResponse {}
