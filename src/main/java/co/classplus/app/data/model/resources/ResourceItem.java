/*
 * Gson fills each field from the JSON key in its annotation. Only the title has a setter, so a
 * rename can change the shown title in place while the other fields stay as the server sent them.
 */
package co.classplus.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

/** A video or other resource in a resources list (the resources screen plays, renames and shares it). */
public class ResourceItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;
    /**
     * Kept as a String, not a number, so callers that need a numeric duration must parse it
     * themselves.
     */
    @SerializedName("duration")
    private String duration;
    /**
     * An int flag from the server; it is 0 when the key is absent.
     */
    @SerializedName("speedControl")
    private int speedControl;
    /**
     * An int flag, also 0 when the key is absent.
     */
    @SerializedName("isHidden")
    private int isHidden;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getKey() { return key; }
    public String getType() { return type; }
    public String getDuration() { return duration; }
    public int getSpeedControl() { return speedControl; }
    public int getIsHidden() { return isHidden; }
}
