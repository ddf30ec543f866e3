/*
 * Subclasses CardModel and declares no members of its own.
 */
package co.classplus.app.data.model.wellenia

import co.classplus.app.data.model.wellenia.cards.CardModel

class CardResponseModel : CardModel()
