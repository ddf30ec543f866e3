/*
 * Gson reads the data object into SmsDetailsData: the SMS left and the minimum SMS as longs, and
 * the price per SMS as a double. smsDetailsData stays null if the answer has no data key.
 */
package co.classplus.app.data.model.sms;

import com.google.gson.annotations.SerializedName;

/** The organisation's SMS credits and what a recharge costs. */
public class SmsDetailsModel {
    @SerializedName("data")
    private SmsDetailsData smsDetailsData;

    public SmsDetailsData getSmsDetailsData() { return smsDetailsData; }

    public static class SmsDetailsData {
        @SerializedName("smsLeft")
        private long smsLeft;
        @SerializedName("pricePerSms")
        private double pricePerSms;
        /**
         * Taken from the server as is; nothing in this class checks a recharge against it.
         */
        @SerializedName("minimumSms")
        private long minimumSms;

        public long getSmsLeft() { return smsLeft; }

        public double getPricePerSms() { return pricePerSms; }

        public long getMinimumSms() { return minimumSms; }
    }
}
