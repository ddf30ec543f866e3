package co.classplus.app.data.model.wellenia.safetynet;

// A card's answer: its data and the place the server moves it to
public class SafetyNetBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.safetynet.SafetynetData> {}
