package app.ui.utils

fun Int?.isGreaterThan(than: Int): Boolean = this != null && this > than

// Null-safe: a missing text is empty
fun String?.isNotEmpty(): Boolean = !isNullOrEmpty()
