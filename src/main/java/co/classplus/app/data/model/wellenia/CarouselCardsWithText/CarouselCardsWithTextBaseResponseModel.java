package co.classplus.app.data.model.wellenia.CarouselCardsWithText;

public class CarouselCardsWithTextBaseResponseModel {}
