package co.classplus.app.data.model.wellenia.Info;

public class InfoBaseResponseModel {}
