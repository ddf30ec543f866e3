/*
 * Turns done and total counts into a whole-number percentage and passes it to an optional progress
 * listener.
 */
package app.attestation

import app.ui.common.utils.listeners.ProgressListener

internal class PercentProgressTask constructor(private val done: Long, private val total: Long, private val listener: ProgressListener?) : Runnable {
    override fun run() {
        // A zero total reports nothing rather than dividing by zero.
        if (total == 0L) return
        // Multiplying before dividing keeps precision: 3 done of 8 gives 300 / 8 = 37.
        val percent = 100 * done / total
        listener?.onProgress(percent)
    }
}
