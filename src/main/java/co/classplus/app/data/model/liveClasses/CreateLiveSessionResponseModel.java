package co.classplus.app.data.model.liveClasses;

/** A live session that was started or joined: its id and the address to join it at. */
public class CreateLiveSessionResponseModel {
    private LiveSessionData data;

    public LiveSessionData getData() { return data; }

    public static class LiveSessionData {
        private int sessionId;
        private String url;

        public int getSessionId() { return sessionId; }

        public String getUrl() { return url; }
    }
}
