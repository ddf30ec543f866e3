package co.classplus.app.data.model.wellenia.TextList;

// A card's answer: its data and the place the server moves it to
public class TextListBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.TextList.TextListModel> {}
