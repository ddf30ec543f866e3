package co.classplus.app.data.model.wellenia.cards

import com.google.gson.annotations.SerializedName

/** A card's answer (graph-api): the card's data and the position the server moves the card to. */
open class CardDataResponse<T> {
    @SerializedName("data")
    var data: T? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
