package co.classplus.app.data.model.wellenia.ListingWithoutFilter;

// A card's answer: its data and the place the server moves it to
public class ListingWithoutFilterBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel> {}
