package co.classplus.app.data.model.batch.settings;

public class BatchTabsOrderSettings {}
