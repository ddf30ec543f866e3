package co.classplus.app.data.model.wellenia

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** A card's call to action: its text, colour, icon and the deeplink it opens. */
class CTAModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
