/*
 * Turns deeplink and content strings into models. Two helpers parse JSON with Gson and, on any
 * exception, log it and return null. The third splits a comma-separated string into a screen and
 * up to two parameters.
 */
package app.ui.content.download

import android.net.Uri
import app.attestation.Logger2
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.Gson

fun parseDeeplink(link: String?): DeeplinkModel? {
    return try {
        Gson().fromJson(link, DeeplinkModel::class.java)
    } catch (e: Exception) {
        Logger2.logError(e)
        null
    }
}

fun parseContent(content: String?): ContentBaseModel? {
    return try {
        Gson().fromJson(content, ContentBaseModel::class.java)
    } catch (e: Exception) {
        Logger2.logError(e)
        null
    }
}

fun parseDeeplinkList(deeplink: String?): DeeplinkModel? {
    // A null input, or an exception caught below, falls through to the final null.
    try {
        return deeplink?.split(",")?.toTypedArray()?.let { list ->
            if(list.isNotEmpty()) {
                val data = DeeplinkModel()
                // One to three fields fill the screen and parameters, and four or more yield null,
                // so "a,b,c,d" gives null. Only the two-field form URI-decodes its parameter.
                when(list.size) {
                    1 -> data.screen = list[0]
                    2 -> {
                        data.screen = list[0]
                        data.paramOne = Uri.decode(list[1])
                    }
                    3 -> {
                        data.screen = list[0]
                        data.paramOne = list[1]
                        data.paramTwo = list[2]
                    }
                    else -> return null
                }
                data
            } else {
                null
            }
        }
    } catch(e: Exception) {
        Logger2.logError(e)
    }
    return null
}
