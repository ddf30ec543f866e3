package co.classplus.app.ui.common.appWelronix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An app-sharing prompt of the home screen: an achievement card (an image, or a template filled in with the
 * organisation's details), its title and description, and up to three actions (WhatsApp, download, share).
 * The getters carry the names that AppSharingSheet calls; the named accessors are those ResourcesFragment calls
 * (its share of a video: the action is the tracked event). Passed in an Intent (a new video's share data) as its JSON.
 */
public class AppSharingData implements Parcelable {
    private String key;
    private String message;
    @SerializedName("action") private AnalyticsEventData action;
    @SerializedName("cta1") private Cta cta1;
    @SerializedName("cta2") private Cta cta2;
    @SerializedName("cta3") private Cta cta3;
    @SerializedName("textColor") private String textColor;
    @SerializedName("imageSize") private Integer imageSize;
    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("shareText") private String shareText;
    @SerializedName("description") private String description;
    @SerializedName("template") private TemplateData template;
    @SerializedName("title") private String title;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public AnalyticsEventData a() { return action; }

    public Cta b() { return cta1; }

    public Cta c() { return cta2; }

    public Cta d() { return cta3; }

    public String e() { return textColor; }

    public Integer f() { return imageSize; }

    public String g() { return imageUrl; }

    public String i() { return shareText; }

    public String j() { return description; }

    public TemplateData k() { return template; }

    public String l() { return title; }

    /** An action button: background and border colours, icon, text colour and text. */
    public static class Cta {
        @SerializedName("bgColor") private String bgColor;
        @SerializedName("borderColor") private String borderColor;
        @SerializedName("iconUrl") private String iconUrl;
        @SerializedName("textColor") private String textColor;
        @SerializedName("text") private String text;

        public String a() { return bgColor; }

        public String b() { return borderColor; }

        public String c() { return iconUrl; }

        public String d() { return textColor; }

        public String e() { return text; }
    }

    public TemplateData getTemplateData() { return template; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public void setDataParams(AnalyticsEventData dataParams) { this.action = dataParams; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new com.google.gson.Gson().toJson(this)); }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<AppSharingData> CREATOR = new Creator<AppSharingData>() {
        @Override
        public AppSharingData createFromParcel(Parcel in) { return new com.google.gson.Gson().fromJson(in.readString(), AppSharingData.class); }

        @Override
        public AppSharingData[] newArray(int size) { return new AppSharingData[size]; }
    };
}
