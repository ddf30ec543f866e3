package co.classplus.app.data.model.wellenia.gamesListing;

// A card's answer: its data and the place the server moves it to
public class GamesCardResposeModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.gamesListing.GamesModel> {}
