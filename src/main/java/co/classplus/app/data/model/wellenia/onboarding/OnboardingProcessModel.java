package co.classplus.app.data.model.wellenia.onboarding;

// A card's answer: its data and the place the server moves it to
public class OnboardingProcessModel extends co.classplus.app.data.model.wellenia.cards.CardDataResponse<co.classplus.app.data.model.wellenia.onboarding.OnboardingModel> {}
