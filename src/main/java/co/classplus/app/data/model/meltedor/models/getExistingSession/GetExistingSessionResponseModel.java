package co.classplus.app.data.model.meltedor.models.getExistingSession;

public class GetExistingSessionResponseModel {}
