package co.classplus.app.data.model.tests.student;

/** A student's result in a test: marks out of the maximum, rank among the takers, right and wrong answers. */
public class StudentTestStatsv2 {
    private String testName;
    private float marks;
    private float maxMarks;
    private int rank;
    private int totalStudents;
    private int correct;
    private int incorrect;

    public String getTestName() { return testName; }

    public float getMarks() { return marks; }

    public float getMaxMarks() { return maxMarks; }

    public int getRank() { return rank; }

    public int getTotalStudents() { return totalStudents; }

    public int getCorrect() { return correct; }

    public int getIncorrect() { return incorrect; }
}
