package app.ui.feemanagement.feerecord.dto;

/** What the server reports on a new fee record instead of plain success (e.g. students that already had one). */
public class FeeRecordDto {
    private String message;

    public String getMessage() { return message; }
}
