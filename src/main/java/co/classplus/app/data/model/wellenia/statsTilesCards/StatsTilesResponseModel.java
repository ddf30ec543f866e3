package co.classplus.app.data.model.wellenia.statsTilesCards;

// A card's answer: its data and the place the server moves it to
public class StatsTilesResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.statsTilesCards.StatsTilesData> {}
