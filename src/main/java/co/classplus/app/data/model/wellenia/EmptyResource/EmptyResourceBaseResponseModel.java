package co.classplus.app.data.model.wellenia.EmptyResource;

// A card's answer: its data and the place the server moves it to
public class EmptyResourceBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.CardResponseModel> {}
