// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
// It reports back, as the SDK would, the joins, leaves, metadata and track changes that the app asks for,
// and hands a sent broadcast message back as sent.
package live.hms.video.sdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import live.hms.video.media.tracks.HMSTrack;
import live.hms.video.sdk.models.HMSConfig;
import live.hms.video.sdk.models.HMSLocalPeer;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSRoom;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;
import live.hms.video.sdk.models.enums.HMSTrackUpdate;
import live.hms.video.sdk.models.role.HMSRole;

public class HMSSDK {
    private HMSLocalPeer localPeer;
    private HMSUpdateListener listener;
    private final List<HMSRole> roles = new ArrayList<>();

    public void join(HMSConfig config, HMSUpdateListener listener) {
        this.listener = listener;
        localPeer = new HMSLocalPeer(config.getUserName(), config.getMetadata());
        roles.add(localPeer.getRole());
        listener.onJoin(new HMSRoom(config.getAuthtoken()));
        listener.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, localPeer);
    }

    public void leave(HMSActionResultListener callback) {
        if (localPeer != null && listener != null) listener.onPeerUpdate(HMSPeerUpdate.PEER_LEFT, localPeer);
        localPeer = null;
        listener = null;
        if (callback != null) callback.onSuccess();
    }

    public HMSLocalPeer getLocalPeer() {
        return localPeer;
    }

    /** The roles of the room that was joined: the stand-in knows only its own peer's. */
    public List<HMSRole> getRoles() {
        return roles;
    }

    public void changeMetadata(String metadata, HMSActionResultListener callback) {
        localPeer.setMetadata(metadata);
        callback.onSuccess();
        listener.onPeerUpdate(HMSPeerUpdate.METADATA_CHANGED, localPeer);
    }

    public void setLocalAudioMuted(boolean muted) {
        HMSTrack track = localPeer.getAudioTrack();
        track.setMute(muted);
        listener.onTrackUpdate(muted ? HMSTrackUpdate.TRACK_MUTED : HMSTrackUpdate.TRACK_UNMUTED, track, localPeer);
    }

    public void sendBroadcastMessage(String message, String type, HMSMessageResultListener callback) {
        callback.onSuccess(new HMSMessage(message, type, localPeer, new Date()));
    }
}
