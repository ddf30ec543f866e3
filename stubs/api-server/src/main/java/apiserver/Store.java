// Part of the API server stand-in: everything it holds, in memory, with the seed data it starts with.
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final String TUTOR_TOKEN = "tutor-token";
    public static final int TUTOR_ID = 101;

    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, Batch> batches = new HashMap<>();
    public final List<BatchClass> classes = new ArrayList<>();
    private int nextClassId = 1;

    public static class Batch {
        public int batchId;
        public String batchCode;
        public String name;
        public int courseId;
        public int ownerId;
    }

    public static class BatchClass {
        public int id;
        public int batchId;
        public int day;
        public String startTime;
        public String endTime;
    }

    public Store() {
        sessions.put(TUTOR_TOKEN, TUTOR_ID);
        Batch batch = new Batch();
        batch.batchId = 11;
        batch.batchCode = "MATHS10";
        batch.name = "Class 10 Maths";
        batch.courseId = 7;
        batch.ownerId = TUTOR_ID;
        batches.put(batch.batchCode, batch);
        addClass(11, 1, "09:00", "10:00");
        addClass(11, 1, "16:00", "17:30");
        addClass(11, 3, "09:00", "10:00");
    }

    public boolean isSession(String token) {
        return token != null && sessions.containsKey(token);
    }

    public synchronized BatchClass addClass(int batchId, int day, String startTime, String endTime) {
        BatchClass batchClass = new BatchClass();
        batchClass.id = nextClassId++;
        batchClass.batchId = batchId;
        batchClass.day = day;
        batchClass.startTime = startTime;
        batchClass.endTime = endTime;
        classes.add(batchClass);
        return batchClass;
    }
}
