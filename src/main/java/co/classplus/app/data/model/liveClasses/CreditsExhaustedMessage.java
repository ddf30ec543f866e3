package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The "credits exhausted" message and its recharge call to action (a text and the deeplink it opens). */
public class CreditsExhaustedMessage implements Serializable {
    @SerializedName("text")
    private String text;
    @SerializedName("rechargeCta")
    private RechargeCta rechargeCta;

    public String getText() { return text; }

    public RechargeCta getRechargeCta() { return rechargeCta; }

    public static class RechargeCta implements Serializable {
        @SerializedName("text")
        private String text;
        @SerializedName("deeplink")
        private DeeplinkModel deeplink;

        public String getText() { return text; }

        public DeeplinkModel getDeeplink() { return deeplink; }
    }
}
