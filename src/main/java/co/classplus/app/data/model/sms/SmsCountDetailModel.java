package co.classplus.app.data.model.sms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A message's length, the SMS it takes, the SMS credits left and the notes on how SMS are counted. */
public class SmsCountDetailModel {
    @SerializedName("length")
    private int length;
    @SerializedName("smsCount")
    private int smsCount;
    @SerializedName("smsLeft")
    private int smsLeft;
    @SerializedName("info")
    private ArrayList<String> info;

    public int getLength() { return length; }

    public int getSmsCount() { return smsCount; }

    public int getSmsLeft() { return smsLeft; }

    public ArrayList<String> getInfo() { return info; }
}
