/*
 * Card data with CardModel's fields only, under its own type.
 */
package co.classplus.app.data.model.wellenia.purchaseCourse

import co.classplus.app.data.model.wellenia.cards.CardModel

class PurchaseCourseDataModel : CardModel()
