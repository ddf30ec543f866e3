package co.classplus.app.data.model.wellenia.StaggeredText;

// A card's answer: its data and the place the server moves it to
public class StaggeredTextBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.StaggeredText.StaggeredTextModel> {}
