package co.classplus.app.data.model.wellenia.ContentCarousel;

// A card's answer: its data and the place the server moves it to
public class ContentCarouselBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselModel> {}
