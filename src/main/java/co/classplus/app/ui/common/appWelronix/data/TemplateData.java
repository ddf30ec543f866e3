/*
 * Holds a share template's fields as Gson reads them from the JSON keys. The single-letter getters
 * follow field order, a being logoUrl through n being templateType, and o and p set logoUrl and
 * orgName. The named setters write to the same fields, so a value set under either name is what
 * the letter getters return.
 */
package co.classplus.app.ui.common.appWelronix.data;

import com.google.gson.annotations.SerializedName;

/** The achievement card's template: its type, images, texts and colour (getters under the names AppSharingSheet calls). */
public class TemplateData {
    @SerializedName("logoUrl") private String logoUrl;
    @SerializedName("orgName") private String orgName;
    @SerializedName("bgImageUrl") private String bgImageUrl;
    @SerializedName("appNameSubtitle") private String appNameSubtitle;
    @SerializedName("frontImageUrl") private String frontImageUrl;
    /**
     * Kept as text: a JSON number such as 100 reaches this field as "100".
     */
    @SerializedName("maxMarks") private String maxMarks;
    @SerializedName("title1") private String title1;
    @SerializedName("title2") private String title2;
    @SerializedName("title3") private String title3;
    @SerializedName("title4") private String title4;
    @SerializedName("title5") private String title5;
    @SerializedName("title6") private String title6;
    @SerializedName("textColor") private String textColor;
    @SerializedName("templateType") private String templateType;

    public String a() { return logoUrl; }

    public String b() { return orgName; }

    public String c() { return bgImageUrl; }

    public String d() { return appNameSubtitle; }

    public String e() { return frontImageUrl; }

    public String f() { return maxMarks; }

    public String g() { return title1; }

    public String h() { return title2; }

    public String i() { return title3; }

    public String j() { return title4; }

    public String k() { return title5; }

    public String l() { return title6; }

    public String m() { return textColor; }

    public String n() { return templateType; }

    public void o(String logoUrl) { this.logoUrl = logoUrl; }

    public void p(String orgName) { this.orgName = orgName; }

    // The names ResourcesFragment sets them under: a video's title and key fill the first two titles
    public void setTitle(String title) { this.title1 = title; }

    /**
     * Writes title2, not a separate field: after setDescription("x"), h() returns "x".
     */
    public void setDescription(String description) { this.title2 = description; }

    /**
     * Same field as o: either call replaces logoUrl, and a() reads it back.
     */
    public void setOrgIcon(String logoUrl) { o(logoUrl); }

    public void setOrgName(String orgName) { p(orgName); }
}
