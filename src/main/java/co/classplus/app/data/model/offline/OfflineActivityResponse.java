package co.classplus.app.data.model.offline;

public class OfflineActivityResponse {}
