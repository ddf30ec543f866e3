// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.media.tracks;

public class HMSTrack {
    private final HMSTrackType type;
    private boolean mute;

    public HMSTrack(HMSTrackType type) {
        this.type = type;
    }

    public HMSTrackType getType() {
        return type;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
