package co.classplus.app.data.model.wellenia.coursefeedback;

// A card's answer: its data and the place the server moves it to
public class CourseFeedbackBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.coursefeedback.CourseFeedbackModel> {}
