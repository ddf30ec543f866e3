package co.classplus.app.data.model.wellenia.ActionCarousel;

// A card's answer: its data and the place the server moves it to
public class ActionCarouselBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.ActionCarousel.ActionCarouselModel> {}
