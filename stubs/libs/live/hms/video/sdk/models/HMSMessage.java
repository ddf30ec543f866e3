// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk.models;

import java.util.Date;

public class HMSMessage {
    private final String message;
    private final String type;
    private final HMSPeer sender;
    private final Date serverReceiveTime;

    public HMSMessage(String message, String type, HMSPeer sender, Date serverReceiveTime) {
        this.message = message;
        this.type = type;
        this.sender = sender;
        this.serverReceiveTime = serverReceiveTime;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public HMSPeer getSender() {
        return sender;
    }

    public Date getServerReceiveTime() {
        return serverReceiveTime;
    }
}
