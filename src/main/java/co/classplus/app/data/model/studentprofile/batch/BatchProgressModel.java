package co.classplus.app.data.model.studentprofile.batch;

/** A batch of a student's profile and the student's attendance in it. */
public class BatchProgressModel {
    private int batchId;
    private String batchName;
    private String batchCode;
    private String attendance;

    public int getBatchId() { return batchId; }

    public String getBatchName() { return batchName; }

    public String getBatchCode() { return batchCode; }

    public String getAttendance() { return attendance; }
}
