package co.classplus.app.data.model.wellenia.kycVideos;

// A card's answer: its data and the place the server moves it to
public class KycVideoCardResposeModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.kycVideos.KycVideoModel> {}
