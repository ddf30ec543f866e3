package co.classplus.app.data.model.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A list of named items with ids (categories, courses, subjects). */
public class NameIdModel {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("list")
        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() { return list; }
    }
}
