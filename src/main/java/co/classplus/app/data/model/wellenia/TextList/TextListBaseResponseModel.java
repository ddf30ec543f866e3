package co.classplus.app.data.model.wellenia.TextList;

public class TextListBaseResponseModel {}
