package co.classplus.app.data.model.sms;

import com.google.gson.annotations.SerializedName;

/** The server's count of a message: how long it is and how many SMS it takes. */
public class SmsCountModel {
    @SerializedName("data")
    private SmsCountDetailModel smsCountDetailModel;

    public SmsCountDetailModel getSmsCountDetailModel() { return smsCountDetailModel; }
}
