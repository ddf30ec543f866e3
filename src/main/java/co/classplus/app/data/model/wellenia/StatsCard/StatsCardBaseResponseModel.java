package co.classplus.app.data.model.wellenia.StatsCard;

// A card's answer: its data and the place the server moves it to
public class StatsCardBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.StatsCard.StatsCardModel> {}
