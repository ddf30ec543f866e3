package co.classplus.app.ui.common.appWelronix.data;

public class AppSharingData {
    private String key;
    private String message;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
