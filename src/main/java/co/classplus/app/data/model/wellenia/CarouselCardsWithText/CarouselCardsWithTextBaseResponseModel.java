package co.classplus.app.data.model.wellenia.CarouselCardsWithText;

// A card's answer: its data and the place the server moves it to
public class CarouselCardsWithTextBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel> {}
