package co.classplus.app.ui.common.appWelronix.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * An app-sharing prompt of the home screen: an achievement card (an image, or a template filled in with the
 * organisation's details), its title and description, and up to three actions (WhatsApp, download, share).
 * The getters carry the names that AppSharingSheet calls.
 */
public class AppSharingData {
    private String key;
    private String message;
    @SerializedName("action") private Action action;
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

    public Action a() { return action; }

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

    /** What the prompt is about: its feature and the data tracked with it. */
    public static class Action {
        @SerializedName("data") private Map<String, Object> data;
        @SerializedName("featureName") private String featureName;

        public Map<String, Object> a() { return data; }

        public String b() { return featureName; }
    }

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
}
