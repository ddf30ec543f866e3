package app.ui.tutor.fees.record;

import app.ui.feemanagement.feerecord.dto.FeeRecordDto;

/** The answer to a created or updated fee record: data.feeRecordDto when the server has something to tell. */
public class FeeRecordResponse {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private FeeRecordDto feeRecordDto;

        public FeeRecordDto getFeeRecordDto() { return feeRecordDto; }
    }
}
