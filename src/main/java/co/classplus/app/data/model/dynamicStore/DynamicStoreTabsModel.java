package co.classplus.app.data.model.dynamicStore;

/** A store tab that the server defines: its name, the query of its card feed, its search and its category. */
public class DynamicStoreTabsModel {
    private String name;
    private String query;
    private boolean showSearch;
    private String tabCategoryId;

    public String getName() { return name; }

    public String getQuery() { return query; }

    public boolean getShowSearch() { return showSearch; }

    public String getTabCategoryId() { return tabCategoryId; }
}
