package co.classplus.app.data.model.safetynet;

import com.google.gson.annotations.SerializedName;

public class SafetynetData {
    // Home cards: the key and nonce that the safety-net card hands to the attestation
    @SerializedName("apiKey")
    private String apiKey;
    @SerializedName("nonce")
    private String nonce;

    public String getApiKey() { return apiKey; }

    public String getNonce() { return nonce; }
}
