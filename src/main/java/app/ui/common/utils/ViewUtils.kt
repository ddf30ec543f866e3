package app.ui.common.utils

import app.attestation.AppConstants

object ViewUtils {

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
    fun isSignedUp(signedUp: Int?) = hasValue(signedUp)

    @JvmStatic
    fun isNullOrZero(value: Int?) = value == null || value == 0

    @JvmStatic
    fun isEmpty(text: String?) = text.isNullOrEmpty()
}
