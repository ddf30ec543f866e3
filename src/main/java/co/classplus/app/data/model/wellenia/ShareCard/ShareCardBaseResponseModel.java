package co.classplus.app.data.model.wellenia.ShareCard;

// A card's answer: its data and the place the server moves it to
public class ShareCardBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.ShareCard.ShareCardModel> {}
