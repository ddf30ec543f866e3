package co.classplus.app.data.model.studentprofile;

import java.util.ArrayList;

/** A profile tab: its type name (batches, courses, info, ...), title, category id and sub-tabs. */
public class Tab {
    private String tabName;
    private String tabNameToShow;
    private int tabCategory;
    private ArrayList<SubTabs> subTabs;

    public String getTabName() { return tabName; }

    public String getTabNameToShow() { return tabNameToShow; }

    public int getTabCategory() { return tabCategory; }

    public ArrayList<SubTabs> getSubTabs() { return subTabs; }
}
