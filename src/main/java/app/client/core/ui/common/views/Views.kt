package app.client.core.ui.common.views

import android.view.View
import app.attestation.CommonUtils

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun isNotEmpty(text: CharSequence?) = !text.isNullOrEmpty()

// A resource that YouTube hosts (played by the YouTube player)
fun isYoutubeType(type: String?) = type != null && CommonUtils.VideoHostType.values().any { it.name.startsWith("YOUTUBE") && it.type == type }
