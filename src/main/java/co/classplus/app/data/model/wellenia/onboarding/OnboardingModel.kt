/*
 * Card data that adds no fields to CardModel's heading, description and items.
 */
package co.classplus.app.data.model.wellenia.onboarding

import co.classplus.app.data.model.wellenia.cards.CardModel

class OnboardingModel : CardModel()
