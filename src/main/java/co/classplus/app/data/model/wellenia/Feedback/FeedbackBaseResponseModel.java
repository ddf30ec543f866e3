package co.classplus.app.data.model.wellenia.Feedback;

// A card's answer: its data and the place the server moves it to
public class FeedbackBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.Feedback.FeedbackModel> {}
