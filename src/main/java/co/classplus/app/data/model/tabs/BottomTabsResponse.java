package co.classplus.app.data.model.tabs;

public class BottomTabsResponse {}
