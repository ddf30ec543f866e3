package co.classplus.app.data.model.meltedor.createSessionRM;

public class CreateOVLiveSessionResponseModel {}
