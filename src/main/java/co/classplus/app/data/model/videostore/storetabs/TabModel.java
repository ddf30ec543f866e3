package co.classplus.app.data.model.videostore.storetabs;

import java.io.Serializable;

/** A store tab: its name and the course category it lists. */
public class TabModel implements Serializable {
    private String tabName;
    private String tabCategory;

    public String getTabName() { return tabName; }

    public String getTabCategory() { return tabCategory; }
}
