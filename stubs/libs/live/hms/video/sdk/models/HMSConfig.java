// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk.models;

public class HMSConfig {
    private final String userName;
    private final String authtoken;
    private final String metadata;

    public HMSConfig(String userName, String authtoken, String metadata) {
        this.userName = userName;
        this.authtoken = authtoken;
        this.metadata = metadata;
    }

    public String getUserName() {
        return userName;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public String getMetadata() {
        return metadata;
    }
}
