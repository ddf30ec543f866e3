package co.classplus.app.data.model.chatV2;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.SerializedName;

/** An option of a conversation's options sheet: its text, icon and the deeplink it opens. */
public class BottomSheetOption {
    @SerializedName("text")
    private String text;
    @SerializedName("icon")
    private String icon;
    @SerializedName("deeplink")
    private DeeplinkModel deeplink;

    public String getText() { return text; }

    public String getIcon() { return icon; }

    public DeeplinkModel getDeeplink() { return deeplink; }
}
