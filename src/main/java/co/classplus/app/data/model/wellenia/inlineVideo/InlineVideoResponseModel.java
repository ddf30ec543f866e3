package co.classplus.app.data.model.wellenia.inlineVideo;

public class InlineVideoResponseModel {}
