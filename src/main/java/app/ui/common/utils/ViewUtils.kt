package app.ui.common.utils

import app.attestation.AppConstants

object ViewUtils {

    @JvmStatic
    fun hasText(text: CharSequence?) = !text.isNullOrBlank()

    @JvmStatic
    fun isInvalidId(id: Int) = id <= AppConstants.YesNo.INVALID.value
}
