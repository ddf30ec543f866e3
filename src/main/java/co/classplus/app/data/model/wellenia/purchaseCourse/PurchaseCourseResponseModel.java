package co.classplus.app.data.model.wellenia.purchaseCourse;

public class PurchaseCourseResponseModel {}
