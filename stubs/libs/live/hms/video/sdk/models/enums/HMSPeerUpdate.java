// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk.models.enums;

public enum HMSPeerUpdate { PEER_JOINED, PEER_LEFT, METADATA_CHANGED }
