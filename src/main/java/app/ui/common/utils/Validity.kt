package app.ui.common.utils

// Checkout payloads: an id or a text that is set
fun Int?.isValidId() = ViewUtils.isIdValid(this)

fun String?.isValidString() = ViewUtils.isStringValid(this)
