package co.classplus.app.data.model.util;

public class BlockedPackagesResponseModel {}
