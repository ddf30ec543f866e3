/*
 * Thin wrappers over Timber: log writes an untagged debug line; d, i and e tag the line, and e
 * also attaches the throwable.
 */
package app.attestation

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)

    // Live session: its tagged log lines
    @JvmStatic
    fun d(tag: String, message: String) = Timber.tag(tag).d(message)

    @JvmStatic
    fun i(tag: String, message: String) = Timber.tag(tag).i(message)

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable) = Timber.tag(tag).e(error, message)
}
