// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk.models;

public class HMSLocalPeer extends HMSPeer {
    public HMSLocalPeer(String name, String metadata) {
        super(name, metadata);
    }
}
