package co.classplus.app.data.model.studentprofile;

import java.util.ArrayList;

/** A sub-tab of a profile tab and the filters it offers. */
public class SubTabs {
    private int id;
    private String name;
    private ArrayList<SubTabFilter> filters;

    public int getId() { return id; }

    public String getName() { return name; }

    public ArrayList<SubTabFilter> getFilters() { return filters; }
}
