package co.classplus.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.NameId;

/** A folder in a resources list (the resources screen shows and opens it). */
public class FolderModel {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("tags")
    private ArrayList<NameId> tags = new ArrayList<>();

    public int getId() { return id; }
    public String getName() { return name; }
    public ArrayList<NameId> getTags() { return tags; }
}
