/*
 * One schedule entry: its title, the query that loads it, and its card data, which stays null
 * until it is set.
 */
package co.classplus.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

class YourScheduleCardsDataModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("cardQuery")
    var cardQuery: String? = null

    var cardData: ItemYourScheduleCardResponseModel? = null
}
