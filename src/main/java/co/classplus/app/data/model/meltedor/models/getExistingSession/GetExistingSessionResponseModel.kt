package co.classplus.app.data.model.meltedor.models.getExistingSession

import com.google.gson.annotations.SerializedName

/** A live session that is running, as a participant joins it. */
data class GetExistingSessionResponseModel(@SerializedName("data") val existingData: ExistingData) {
    data class ExistingData(val sessionId: Int, val title: String, val streamKey: String?, val isTextAnimationEnabled: Int,
                            val isLogoAnimationEnabled: Int, val isLocalLogEnabled: Int)
}
