package app.ui.common.utils

import app.attestation.AppConstants

/** Whether a server yes/no flag (1/0) says yes. */
fun isTrue(flag: Int?) = flag == AppConstants.YesNo.YES.value

/** Whether a step that a server flag tracks (such as signing up) is not done yet. */
fun pending(flag: Int?) = !isTrue(flag)

/** Whether a server true/false flag says true. */
fun isTrue(flag: Boolean?) = flag == true

/** Whether a text has any characters. */
fun hasValue(text: String?) = !text.isNullOrEmpty()

fun Boolean.toVisibility() = if (this) android.view.View.VISIBLE else android.view.View.GONE
