package co.classplus.app.data.model.studentprofile;

import java.util.ArrayList;

/** A profile's tabs from the server, with whose profile it is. */
public class TabsResponseModel {
    private TabsResponse data;

    public TabsResponse getData() { return data; }

    public static class TabsResponse {
        private MetaData metaData;
        private ArrayList<Tab> tabs;

        public MetaData getMetaData() { return metaData; }

        public ArrayList<Tab> getTabs() { return tabs; }
    }
}
