package co.classplus.app.data.model.wellenia.EmptyResource;

public class EmptyResourceBaseResponseModel {}
