package co.classplus.app.data.model.student.dashboard;

/** A test that a student took in a batch or a course: its type (AppConstants.TestType), date, marks and solution page. */
public class StudentBatchTest {
    private int id;
    private String testName;
    private int testType;
    private String testDate;
    /**
     * Marks are doubles so that fractional scores survive, e.g. 7.5 out of a maxMarks of 10.
     */
    private double marks;
    private double maxMarks;
    private String solutionUrl;

    public int getId() { return id; }

    public String getTestName() { return testName; }

    public int getTestType() { return testType; }

    public String getTestDate() { return testDate; }

    public double getMarks() { return marks; }

    public double getMaxMarks() { return maxMarks; }

    public String getSolutionUrl() { return solutionUrl; }
}
