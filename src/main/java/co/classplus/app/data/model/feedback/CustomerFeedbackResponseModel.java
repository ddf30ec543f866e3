package co.classplus.app.data.model.feedback;

public class CustomerFeedbackResponseModel {}
