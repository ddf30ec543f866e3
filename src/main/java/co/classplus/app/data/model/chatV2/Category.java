package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

/** An organisation category (or sub-category) that can be chosen; two are the same when their ids are. */
public class Category {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("hasSubCategory")
    private int hasSubCategory;

    public int getId() { return id; }

    public String getName() { return name; }

    public int getHasSubCategory() { return hasSubCategory; }

    @Override
    public boolean equals(Object other) { return other instanceof Category && ((Category) other).id == id; }

    @Override
    public int hashCode() { return id; }
}
