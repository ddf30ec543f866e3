package co.classplus.app.data.model.wellenia.purchaseCourse;

// A card's answer: its data and the place the server moves it to
public class PurchaseCourseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel> {}
