package co.classplus.app.data.model.payments.settings;

public class FeeSettingsModel {}
