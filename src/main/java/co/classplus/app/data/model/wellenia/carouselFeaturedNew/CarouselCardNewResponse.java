package co.classplus.app.data.model.wellenia.carouselFeaturedNew;

// A card's answer: its data and the place the server moves it to
public class CarouselCardNewResponse extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew> {}
