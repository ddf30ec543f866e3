package co.classplus.app.data.model.wellenia.onboarding;

public class OnboardingProcessModel {}
