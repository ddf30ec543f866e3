/*
 * Subclasses CardModel without adding any members of its own.
 */
package co.classplus.app.data.model.wellenia.CarouselEvents

import co.classplus.app.data.model.wellenia.cards.CardModel

class CarouselEventsModel : CardModel()
