/*
 * Generic wrapper. getData returns the holder, which may be null, and the holder's responseData
 * list of T starts empty.
 */
package co.classplus.app.data.model.studentprofile;

import java.util.ArrayList;

/** A profile tab's rows. */
public class TabListResponseDataModel<T> {
    private Data<T> data;

    public Data<T> getData() { return data; }

    public static class Data<T> {
        private ArrayList<T> responseData = new ArrayList<>();

        public ArrayList<T> getResponseData() { return responseData; }
    }
}
