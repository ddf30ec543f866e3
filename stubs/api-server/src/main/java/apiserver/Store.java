// Part of the API server stand-in: everything it holds, in memory, with the seed data it starts with.
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final String TUTOR_TOKEN = "tutor-token";
    public static final int TUTOR_ID = 101;

    public static final String TUTOR_REFRESH_TOKEN = "tutor-refresh-token";
    public static final String ORG_CODE = "clp";

    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, Integer> refreshTokens = new HashMap<>();
    public final Map<Integer, User> users = new HashMap<>();
    public final Org org = new Org();
    public final List<Map<String, String>> tabs = new ArrayList<>();
    public String latestVersion = "1.0.0";
    public final Map<String, Integer> coupons = new HashMap<>();
    public final List<Map<String, Object>> carts = new ArrayList<>();
    public final Map<String, String> actions = new HashMap<>();
    public final Map<String, Batch> batches = new HashMap<>();
    public final List<BatchClass> classes = new ArrayList<>();
    private int nextClassId = 1;

    public static class User {
        public int id;
        public String name;
        public String email;
        public String mobile;
        public int type;
        public int tutorId;
        public transient List<Map<String, Object>> children = new ArrayList<>(); // a parent's (type 3) children: studentId, name
    }

    /** The organisation's details as the app stores them. */
    public static class Org {
        public String orgName = "Sunrise Coaching";
        public String orgAppColor = "#1E88E5";
        public String currencySymbol = "₹";
        public boolean isStoreEnabled = true;
        public int totalStudents = 42;
        public String youtubeKey = "";
        public List<Map<String, String>> toolbarItems = new ArrayList<>();
        public int toShowCategorySelection; // 1 until the organisation's categories are chosen
        public int isResourcesFeature; // 1 where the organisation has batch resources
        public String countryISO = "91"; // the country code a contact's mobile is prefixed with, as the login settings carry it
        public int attachmentLimit = 3; // how many files a homework's attachments take
        // help videos by where they show: the store's bottom and centre buttons
        public List<Map<String, String>> helpVideos = new ArrayList<>(List.of(
                Map.of("type", "STORE_BOTTOM", "title", "Selling courses", "buttonText", "How to sell courses", "url", "https://videos.example/help/store-bottom"),
                Map.of("type", "STORE_CENTER", "title", "Your store", "buttonText", "How the store works", "url", "https://videos.example/help/store-center")));

        // growth tools: the app-sharing prompts (achievement cards) of the home screen; none unless one is added
        public List<Map<String, Object>> appSharingDataList = new ArrayList<>();
    }

    public static class Batch {
        public int batchId;
        public String batchCode;
        public String name;
        public int courseId;
        public int ownerId;
        // Batches: what the list and the overview show
        public String createdDate = "2024-01-08T10:00:00.000Z";
        public List<String> subjects = new ArrayList<>();
        public String courseName;
        public String shareMessage;
        public int isArchive;
        public int currentStudentsCount;
        public int requestedStudentsCount;
        public List<Map<String, Object>> students = new ArrayList<>();
        public Map<String, Object> liveCard;
        public Map<String, Object> zoomLiveCard;
        public List<Map<String, Object>> faculties = new ArrayList<>();
        public int presentStudents;
        public int absentStudents;
        public List<Map<String, Object>> announcements = new ArrayList<>();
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
        refreshTokens.put(TUTOR_REFRESH_TOKEN, TUTOR_ID);
        User tutor = new User();
        tutor.id = TUTOR_ID;
        tutor.name = "Asha Verma";
        tutor.email = "asha@example.com";
        tutor.mobile = "919876543210";
        tutor.type = 2;
        tutor.tutorId = 501;
        users.put(TUTOR_ID, tutor);
        for (String[] tab : new String[][]{{"Home", "HOME"}, {"Batches", "BATCHES"}, {"Store", "STORE"}}) {
            tabs.add(Map.of("title", tab[0], "type", tab[1]));
        }
        coupons.put("WELCOME10", 10);
        actions.put("v2/notifications/actions/7", "Reminder sent to the batch");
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
