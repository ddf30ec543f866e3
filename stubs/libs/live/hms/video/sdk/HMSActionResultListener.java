// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk;

import live.hms.video.error.HMSException;

public interface HMSActionResultListener {
    void onSuccess();

    void onError(HMSException error);
}
