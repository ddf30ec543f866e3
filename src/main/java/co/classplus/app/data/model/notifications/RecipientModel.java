package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.SerializedName;

/** A notification's possible recipient: its name, its value for the server and how it is chosen ("radio" or a checkbox). */
public class RecipientModel {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    @SerializedName("type")
    private String type;
    @SerializedName("isSelected")
    private boolean isSelected;

    public String getName() { return name; }

    public String getValue() { return value; }

    public String getType() { return type; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }
}
