package co.classplus.app.data.model.wellenia.ContentCarousel;

public class ContentCarouselBaseResponseModel {}
