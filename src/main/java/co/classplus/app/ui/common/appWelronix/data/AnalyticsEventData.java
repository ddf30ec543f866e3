package co.classplus.app.ui.common.appWelronix.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** What a share prompt is about, tracked with its shares: its feature (event) name and the data sent with it. */
public class AnalyticsEventData {
    @SerializedName("featureName") private final String eventName;
    @SerializedName("data") private final Map<String, Object> params;

    public AnalyticsEventData(String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }

    public Map<String, Object> a() { return params; }

    public String b() { return eventName; }
}
