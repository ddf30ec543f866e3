package co.classplus.app.data.model.wellenia.revampModels

import co.classplus.app.data.model.wellenia.cards.CardModel
import com.google.gson.annotations.SerializedName

/** The schedule card: its day cards, each loaded by its own query, and the one shown. */
class DynamicMyScheduleCardDataModel : CardModel() {
    @SerializedName("yourScheduleCards")
    var yourScheduleCards: ArrayList<YourScheduleCardsDataModel>? = null

    var index: Int = 0
}
