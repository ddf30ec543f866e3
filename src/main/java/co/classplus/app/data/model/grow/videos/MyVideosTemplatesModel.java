/*
 * Wraps a list of made videos under data. The inner list starts empty, so getList returns an empty
 * list, not null, unless the field is overwritten.
 */
package co.classplus.app.data.model.grow.videos;

import java.util.ArrayList;

public class MyVideosTemplatesModel {
    private MyVideosData data;

    public MyVideosData getData() { return data; }

    public static class MyVideosData {
        private ArrayList<MyVideoTemplateModel> list = new ArrayList<>();

        public ArrayList<MyVideoTemplateModel> getList() { return list; }
    }
}
