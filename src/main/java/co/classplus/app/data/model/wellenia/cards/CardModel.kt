package co.classplus.app.data.model.wellenia.cards

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** What a card's data shows: a heading, a description, a see-all link and its items, each opening its deeplink. */
open class CardModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<Item>? = null

    class Item {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("subtitle")
        var subtitle: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
