package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.SerializedName;

/** A payment gateway's method that the payment-method sheet lists: its key and the name shown. */
public class GatewayMethodModel {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public GatewayMethodModel() {}

    public GatewayMethodModel(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() { return key; }

    public String getName() { return name; }
}
