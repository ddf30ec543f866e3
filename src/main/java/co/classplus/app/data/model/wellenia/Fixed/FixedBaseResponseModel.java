package co.classplus.app.data.model.wellenia.Fixed;

// A card's answer: its data and the place the server moves it to
public class FixedBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.Fixed.FixedModel> {}
