package co.classplus.app.data.model.wellenia.CourseListingCard;

// A card's answer: its data and the place the server moves it to
public class CourseListingCardBaseResponseModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.CourseListingCard.CourseListingCardModel> {}
