/*
 * Extends CardModel unchanged, adding no fields or methods of its own.
 */
package co.classplus.app.data.model.wellenia.CarouselFeaturedCard

import co.classplus.app.data.model.wellenia.cards.CardModel

class CarouselFeaturedCardModel : CardModel()
