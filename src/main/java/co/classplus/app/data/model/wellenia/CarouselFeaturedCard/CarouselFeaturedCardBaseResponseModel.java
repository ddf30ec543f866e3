package co.classplus.app.data.model.wellenia.CarouselFeaturedCard;

public class CarouselFeaturedCardBaseResponseModel {}
