package co.classplus.app.data.model.wellenia.Feedback;

public class FeedbackBaseResponseModel {}
