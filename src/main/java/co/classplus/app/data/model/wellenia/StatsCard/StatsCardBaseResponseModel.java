package co.classplus.app.data.model.wellenia.StatsCard;

public class StatsCardBaseResponseModel {}
