package co.classplus.app.data.model.videostore.overview;

public class GetOverviewModel {}
