package co.classplus.app.data.model.wellenia.inlineVideo;

// A card's answer: its data and the place the server moves it to
public class InlineVideoResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.inlineVideo.InlineVideoModel> {}
