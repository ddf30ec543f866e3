package co.classplus.app.data.model.dynamicStore;

public class FetchStoreTabsResponseModel {}
