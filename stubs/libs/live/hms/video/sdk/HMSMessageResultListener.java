// Plain stand-in for the 100ms live-video SDK (live.hms.video; no registry serves it): it connects to nothing.
package live.hms.video.sdk;

import live.hms.video.error.HMSException;
import live.hms.video.sdk.models.HMSMessage;

public interface HMSMessageResultListener {
    void onSuccess(HMSMessage message);

    void onError(HMSException error);
}
