package co.classplus.app.data.model.wellenia.revampModels;

// A card's answer: its data and the place the server moves it to
public class DynamicScheduleCardResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel> {}
