/*
 * Card data with CardModel's fields only, under its own type.
 */
package co.classplus.app.data.model.wellenia.inlineVideo

import co.classplus.app.data.model.wellenia.cards.CardModel

class InlineVideoModel : CardModel()
