package co.classplus.app.data.model.tabs

import com.google.gson.annotations.SerializedName

/** Who a user can call for help: a heading and the number. */
class CallHelpModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("mobile")
    var mobile: String? = null
}
