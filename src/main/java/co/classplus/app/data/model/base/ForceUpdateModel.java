/*
 * Holds the latest version string and a message from a force-update check. The inner values have
 * getters only, so no code can set them.
 */
package co.classplus.app.data.model.base;

public class ForceUpdateModel {
    private ForceUpdate forceUpdate;

    public ForceUpdate getForceUpdate() { return forceUpdate; }

    public void setForceUpdate(ForceUpdate forceUpdate) { this.forceUpdate = forceUpdate; }

    public static class ForceUpdate {
        private String latestVersion;
        private String message;
    
        public String getLatestVersion() { return latestVersion; }
    
        public String getMessage() { return message; }
    }
}
