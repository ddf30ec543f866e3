package co.classplus.app.data.model.wellenia.CarouselEvents;

// A card's answer: its data and the place the server moves it to
public class CarouselEventsBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.CarouselEvents.CarouselEventsModel> {}
