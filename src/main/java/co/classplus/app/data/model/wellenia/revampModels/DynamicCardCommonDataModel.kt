/*
 * Card data that adds no fields to CardModel; Gson fills the inherited ones.
 */
package co.classplus.app.data.model.wellenia.revampModels

import co.classplus.app.data.model.wellenia.cards.CardModel

class DynamicCardCommonDataModel : CardModel()
