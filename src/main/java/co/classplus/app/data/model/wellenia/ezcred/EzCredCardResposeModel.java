package co.classplus.app.data.model.wellenia.ezcred;

// A card's answer: its data and the place the server moves it to
public class EzCredCardResposeModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.ezcred.EzCredCardModel> {}
