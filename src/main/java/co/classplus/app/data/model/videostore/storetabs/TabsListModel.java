package co.classplus.app.data.model.videostore.storetabs;

public class TabsListModel {}
