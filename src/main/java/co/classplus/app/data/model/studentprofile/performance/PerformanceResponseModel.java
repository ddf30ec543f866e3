package co.classplus.app.data.model.studentprofile.performance;

import java.util.ArrayList;

import co.classplus.app.data.model.student.dashboard.StudentBatchTest;

/** The performance tab of a profile: the tests of a sub-tab (batch or course tests). */
public class PerformanceResponseModel {
    private Data data = new Data();

    public Data getData() { return data; }

    public static class Data {
        private ArrayList<StudentBatchTest> performanceData = new ArrayList<>();

        public ArrayList<StudentBatchTest> getPerformanceData() { return performanceData; }
    }
}
