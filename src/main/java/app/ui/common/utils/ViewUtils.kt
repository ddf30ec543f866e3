package app.ui.common.utils

object ViewUtils {

    @JvmStatic
    fun hasText(text: CharSequence?) = !text.isNullOrBlank()
}
