package co.classplus.app.data.model.wellenia.Continue;

// A card's answer: its data and the place the server moves it to
public class ContinueBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.Continue.ContinueLearningModel> {}
