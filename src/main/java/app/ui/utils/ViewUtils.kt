package app.ui.utils

object ViewUtils {

    @JvmStatic
    fun hasText(text: CharSequence?) = !text.isNullOrBlank()
}
