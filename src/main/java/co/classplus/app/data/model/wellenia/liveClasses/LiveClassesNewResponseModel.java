package co.classplus.app.data.model.wellenia.liveClasses;

// A card's answer: its data and the place the server moves it to
public class LiveClassesNewResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.liveClasses.LiveClassesModelNew> {}
