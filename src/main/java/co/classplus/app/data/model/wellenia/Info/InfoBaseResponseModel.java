package co.classplus.app.data.model.wellenia.Info;

// A card's answer: its data and the place the server moves it to
public class InfoBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.Info.InfoTwoModel> {}
