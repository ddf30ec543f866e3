/*
 * Card data with CardModel's fields only, under its own type.
 */
package co.classplus.app.data.model.wellenia.statsTilesCards

import co.classplus.app.data.model.wellenia.cards.CardModel

class StatsTilesData : CardModel()
