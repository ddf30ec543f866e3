/*
 * Wraps a poster list under data. The inner list starts empty, so getList returns an empty list,
 * not null, unless the field is overwritten.
 */
package co.classplus.app.data.model.grow.posters;

import java.util.ArrayList;

public class PostersModel {
    private PostersData data;

    public PostersData getData() { return data; }

    public static class PostersData {
        private ArrayList<PosterItemModel> list = new ArrayList<>();

        public ArrayList<PosterItemModel> getList() { return list; }
    }
}
