package app.ui.common.utils

import android.view.View
import android.webkit.WebView
import app.attestation.AppConstants

object ViewUtils {

    // Shown for true, gone for false
    @JvmStatic
    fun visibilityFor(show: Boolean) = if (show) android.view.View.VISIBLE else android.view.View.GONE

    @JvmStatic
    fun hasText(text: CharSequence?) = !text.isNullOrBlank()

    @JvmStatic
    fun isInvalidId(id: Int) = id <= AppConstants.YesNo.INVALID.value

    @JvmStatic
    fun isIdValid(id: Int?) = id != null && !isInvalidId(id)

    @JvmStatic
    fun isStringValid(text: String?) = !text.isNullOrEmpty()

    @JvmStatic
    fun isTokenValid(token: String?) = isStringValid(token)

    @JvmStatic
    fun hasValue(flag: Int?) = flag == AppConstants.YesNo.YES.value

    @JvmStatic
    fun isGreaterThan(value: Int?, than: Int) = value != null && value > than

    @JvmStatic
    fun isNotEmpty(text: String?) = !text.isNullOrEmpty()

    // A resource list of type 1 holds a batch's own resources (batchFreeResource = 1), else the free ones
    @JvmStatic
    fun isBatchResource(resourceType: Int) = resourceType == AppConstants.YesNo.YES.value

    // Redraws a web view whose page has loaded (without loading it again)
    @JvmStatic
    fun refreshWebView(webView: WebView) {
        webView.requestLayout()
        webView.invalidate()
    }

    @JvmStatic
    fun isSignedUp(signedUp: Int?) = hasValue(signedUp)

    @JvmStatic
    fun isNullOrZero(value: Int?) = value == null || value == 0

    @JvmStatic
    fun isEmpty(text: String?) = text.isNullOrEmpty()

    @JvmStatic
    fun isNonEmpty(text: String?) = isNotEmpty(text)

    @JvmStatic
    fun isValidId(id: Int) = !isInvalidId(id)

    // The id of a YouTube video from its link (youtu.be/ID, watch?v=ID, embed/ID, shorts/ID, live/ID), else null
    @JvmStatic
    fun getVideoId(link: String?): String? {
        if (link.isNullOrEmpty()) return null
        val match = Regex("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/live/|/v/)([A-Za-z0-9_-]{11})").find(link)
        return match?.groupValues?.get(1)
    }

    @JvmStatic
    fun isNumeric(text: CharSequence?) = !text.isNullOrEmpty() && text.all { it.isDigit() }

    // A share of type 1 goes through the system's share sheet, any other straight to WhatsApp
    @JvmStatic
    fun shouldShowShareSheet(shareType: Int) = hasValue(shareType)

    // Store
    fun getVisibility(visible: Boolean?) = if (visible == true) View.VISIBLE else View.GONE

    fun intToBoolean(value: Int?) = hasValue(value)

    fun isValid(text: String) = isNotEmpty(text)

    @JvmStatic
    fun isTrue(flag: Int?) = hasValue(flag)

    // Home cards
    @JvmStatic
    fun isTrue(flag: Boolean?) = flag == true

    @JvmStatic
    fun isYes(flag: Int?) = hasValue(flag)

    @JvmStatic
    fun isFlagOn(flag: Int?) = hasValue(flag)

    @JvmStatic
    fun isValidIndex(index: Int?) = index != null && index >= 0

    @JvmStatic
    fun toVisibility(visible: Boolean) = getVisibility(visible)

    // Live classes: a server flag that is set; an offline download still under way (queued or running)
    fun isFlagSet(flag: Int?) = hasValue(flag)

    fun isDownloading(status: Int) = status == 1 || status == 2
    // Course overview and checkout
    @JvmStatic
    fun isValidId(id: Int?) = isIdValid(id)

    @JvmStatic
    fun isValidString(text: String?) = isStringValid(text)

    // A flag that may be unset as the server's 1/0, unset as 0
    @JvmStatic
    fun unwrap(flag: Boolean?) = if (flag == true) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value

    @JvmStatic
    fun isValidUrl(url: String?) = url != null && android.util.Patterns.WEB_URL.matcher(url).matches()
}
