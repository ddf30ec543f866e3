package co.classplus.app.data.model.liveClasses;

import java.io.Serializable;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** The warning shown when the organisation's live-class credits are used up, with its recharge link. */
public class CreditsExhaustedMessage implements Serializable {
    public String text;
    public RechargeCta rechargeCta;

    public static class RechargeCta implements Serializable {
        public String text;
        public transient DeeplinkModel deeplink;
    }
}
