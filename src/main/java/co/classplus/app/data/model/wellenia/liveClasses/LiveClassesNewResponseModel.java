package co.classplus.app.data.model.wellenia.liveClasses;

public class LiveClassesNewResponseModel {}
