/*
 * Wraps one StudentTestStatsv2 result, returned by getStudentTestStats rather than getData.
 */
package co.classplus.app.data.model.tests.student;

public class StudentTestStatsModelv2 {
    private StudentTestStatsv2 data;

    public StudentTestStatsv2 getStudentTestStats() { return data; }
}
