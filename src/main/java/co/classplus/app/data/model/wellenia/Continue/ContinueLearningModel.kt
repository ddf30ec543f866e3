/*
 * Extends CardModel unchanged, adding no fields or methods of its own.
 */
package co.classplus.app.data.model.wellenia.Continue

import co.classplus.app.data.model.wellenia.cards.CardModel

class ContinueLearningModel : CardModel()
