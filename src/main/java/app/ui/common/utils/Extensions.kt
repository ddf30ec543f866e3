package app.ui.common.utils

import app.attestation.AppConstants
import co.classplus.app.data.network.retrofit.RetrofitException
import retrofit2.Response

/** A server yes/no flag (1/0) that says yes. */
fun Int?.isTrue() = this == AppConstants.YesNo.YES.value

/** A server yes/no flag (1/0) that says no (an absent flag says neither). */
fun Int?.isFalse() = this == AppConstants.YesNo.NO.value

fun String?.isNotNullOrEmpty() = !this.isNullOrEmpty()

/** The failure that an unsuccessful answer of a synchronous call stands for. */
fun Response<*>.exception(): Exception = RetrofitException.httpError(raw().request().url().toString(), this, null)

/** Text with something in it besides blanks. */
fun String?.hasContent() = !this.isNullOrBlank()
