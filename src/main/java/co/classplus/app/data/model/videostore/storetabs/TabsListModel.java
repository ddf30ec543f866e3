/*
 * Maps JSON data onto tabsData. getTabsData, then getTabs, give the TabModel list, which starts
 * empty, while the holder may be null.
 */
package co.classplus.app.data.model.videostore.storetabs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TabsListModel {
    @SerializedName("data")
    private TabsData tabsData;

    public TabsData getTabsData() { return tabsData; }

    public static class TabsData {
        private ArrayList<TabModel> tabs = new ArrayList<>();

        public ArrayList<TabModel> getTabs() { return tabs; }
    }
}
