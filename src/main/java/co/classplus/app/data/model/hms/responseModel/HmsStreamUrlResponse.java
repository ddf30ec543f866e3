package co.classplus.app.data.model.hms.responseModel;

public class HmsStreamUrlResponse {}
