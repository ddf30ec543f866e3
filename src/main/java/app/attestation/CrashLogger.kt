package app.attestation

import timber.log.Timber

/** Reports a caught exception (crash reporting is not in this build: it is logged). */
object CrashLogger {
    @JvmStatic
    fun logException(e: Throwable) = Timber.e(e)
}
