package co.classplus.app.data.model.chatV2;

/** Whether a message reached the server. */
public enum MessageStatus {
    NOT_SENT(0), SENT(1);

    private final int status;

    MessageStatus(int status) { this.status = status; }

    public int getStatus() { return status; }
}
