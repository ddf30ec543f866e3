// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.media.tracks;

public enum HMSTrackType { AUDIO, VIDEO }
