package co.classplus.app.data.model.wellenia.liveClasses;

// A card's answer: its data and the place the server moves it to
public class LiveClassesMainResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.liveClasses.LiveClassesModel> {}
