/*
 * Card data that adds an emblem, an image URL and a background colour to CardModel's fields, and
 * crosses a Parcel as one JSON string. writeToParcel serialises the whole object with Gson, and
 * createFromParcel parses that string back into a new instance, so the fields Gson maps, inherited
 * ones included, make the round trip.
 */
package co.classplus.app.data.model.wellenia.Fixed

import android.os.Parcel
import android.os.Parcelable
import co.classplus.app.data.model.wellenia.CTAModel
import co.classplus.app.data.model.wellenia.cards.CardModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The fixed card, also the feed's footer banner (handed to the screen as an argument). */
class FixedModel : CardModel(), Parcelable {
    @SerializedName("emblem")
    var emblem: CTAModel? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    /**
     * Writes exactly one string, which is the only thing createFromParcel reads back, so the two
     * must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FixedModel> {
        override fun createFromParcel(source: Parcel): FixedModel = Gson().fromJson(source.readString(), FixedModel::class.java)

        override fun newArray(size: Int) = arrayOfNulls<FixedModel>(size)
    }
}
