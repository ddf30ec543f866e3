/*
 * The class nests its types to match the response shape, so callers must null-check each level:
 * getData, then getWithAuth, then getStoreTabs. Each of these can return null when its part is
 * absent.
 */
package co.classplus.app.data.model.dynamicStore;

import java.util.ArrayList;

/** The store's tabs as the graph-api answers them: data.withAuth.storeTabs. */
public class FetchStoreTabsResponseModel {
    private StoreTabsData data;

    public StoreTabsData getData() { return data; }

    public static class StoreTabsData {
        private WithAuth withAuth;

        public WithAuth getWithAuth() { return withAuth; }
    }

    public static class WithAuth {
        private ArrayList<DynamicStoreTabsModel> storeTabs;

        public ArrayList<DynamicStoreTabsModel> getStoreTabs() { return storeTabs; }
    }
}
