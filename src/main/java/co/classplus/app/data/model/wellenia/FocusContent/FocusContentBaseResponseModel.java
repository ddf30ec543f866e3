package co.classplus.app.data.model.wellenia.FocusContent;

// A card's answer: its data and the place the server moves it to
public class FocusContentBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.FocusContent.FocusContentModel> {}
