// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk.models;

import java.util.UUID;

import live.hms.video.media.tracks.HMSTrack;
import live.hms.video.media.tracks.HMSTrackType;
import live.hms.video.sdk.models.role.HMSRole;

public class HMSPeer {
    private final String peerID = UUID.randomUUID().toString();
    private final String name;
    private String metadata;
    /**
     * Every peer's role is fixed as "host" in this stub; in the 100ms SDK the room assigns each
     * peer its role.
     */
    private final HMSRole role = new HMSRole("host");
    private final HMSTrack audioTrack = new HMSTrack(HMSTrackType.AUDIO);

    public HMSPeer(String name, String metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    public String getPeerID() {
        return peerID;
    }

    public String getName() {
        return name;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public HMSRole getRole() {
        return role;
    }

    public boolean isLocal() {
        return this instanceof HMSLocalPeer;
    }

    public HMSTrack getAudioTrack() {
        return audioTrack;
    }
}
