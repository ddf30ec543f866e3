package co.classplus.app.data.model.wellenia.cards

import com.google.gson.annotations.SerializedName

/** A card of the feed: its type and the query that loads its data; the screen keeps its state. */
class WelleNiaModel {
    @SerializedName("type")
    var type: CardType? = null

    @SerializedName("query")
    var query: String? = null

    @SerializedName("cacheKey")
    var cacheKey: String? = null

    @SerializedName("refreshFlag")
    var refreshFlag: String? = null

    var data: DynamicCardData? = null
    var loading: Boolean = true
    var hasError: Boolean = false
    var oldPosition: Int = -1
    var newPosition: Int = -1

    class CardType {
        @SerializedName("name")
        var name: String? = null
    }
}
