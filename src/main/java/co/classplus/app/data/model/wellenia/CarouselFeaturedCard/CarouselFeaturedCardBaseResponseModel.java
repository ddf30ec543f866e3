package co.classplus.app.data.model.wellenia.CarouselFeaturedCard;

// A card's answer: its data and the place the server moves it to
public class CarouselFeaturedCardBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel> {}
