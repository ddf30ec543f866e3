package co.classplus.app.data.model.wellenia.revampModels;

// A card's answer: its data and the place the server moves it to
public class DynamicCardCommonResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel> {}
