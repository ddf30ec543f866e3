package co.classplus.app.data.model.wellenia.CourseListingCard;

public class CourseListingCardBaseResponseModel {}
