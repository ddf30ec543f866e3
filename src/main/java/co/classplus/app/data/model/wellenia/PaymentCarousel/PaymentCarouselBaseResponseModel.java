package co.classplus.app.data.model.wellenia.PaymentCarousel;

// A card's answer: its data and the place the server moves it to
public class PaymentCarouselBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel> {}
