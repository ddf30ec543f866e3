/*
 * Subclasses CardModel and declares no members of its own.
 */
package co.classplus.app.data.model.wellenia.ContentCarousel

import co.classplus.app.data.model.wellenia.cards.CardModel

class ContentCarouselModel : CardModel()
