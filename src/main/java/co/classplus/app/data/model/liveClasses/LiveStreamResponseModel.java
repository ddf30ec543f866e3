/*
 * Maps the live-class credits response with explicit JSON keys. The "data" object becomes
 * LiveStreamData, holding credits left, minimum credits, price per credit and an optional
 * exhausted message, all read-only.
 */
package co.classplus.app.data.model.liveClasses;

import com.google.gson.annotations.SerializedName;

/** The organisation's live-class credits, what a credit costs and, once they run out, the message saying so. */
public class LiveStreamResponseModel {
    @SerializedName("data")
    private LiveStreamData data;

    public LiveStreamData getData() { return data; }

    public static class LiveStreamData {
        /**
         * A primitive long, so a missing key reads as 0, the same as a real zero balance.
         */
        @SerializedName("creditsLeft")
        private long creditsLeft;
        @SerializedName("pricePerCredit")
        private double pricePerCredit;
        @SerializedName("minimumCredits")
        private long minimumCredits;
        /**
         * An object reference, so it is null when the key is absent; check it before reading its
         * text or recharge action.
         */
        @SerializedName("creditsExhaustedMessage")
        private CreditsExhaustedMessage creditsExhaustedMessage;

        public long getCreditsLeft() { return creditsLeft; }

        public double getPricePerCredit() { return pricePerCredit; }

        public long getMinimumCredits() { return minimumCredits; }

        public CreditsExhaustedMessage getCreditsExhaustedMessage() { return creditsExhaustedMessage; }
    }
}
