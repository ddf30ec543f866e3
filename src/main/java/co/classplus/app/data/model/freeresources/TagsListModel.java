/*
 * Maps a tags response built on BaseResponseModel: the JSON "data" object becomes a TagsList whose
 * "list" key holds NameId entries. Both levels have setters, so code can also build or replace the
 * tags.
 */
package co.classplus.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;

public class TagsListModel extends BaseResponseModel {
    @SerializedName("data")
    private TagsList tagsList;

    public TagsList getTagsList() { return tagsList; }

    public void setTagsList(TagsList tagsList) { this.tagsList = tagsList; }

    public static class TagsList {
        @SerializedName("list")
        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() { return list; }

        public void setList(ArrayList<NameId> list) { this.list = list; }
    }
}
