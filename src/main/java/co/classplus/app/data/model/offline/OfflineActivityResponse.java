package co.classplus.app.data.model.offline;

import java.util.ArrayList;

/** The server's answer to a device's offline activity: what it decided for each content. */
public class OfflineActivityResponse {
    private ArrayList<OfflineActivity> data;

    public ArrayList<OfflineActivity> getData() { return data; }
}
