/*
 * Receives progress updates as a percentage held in a long.
 */
package app.ui.common.utils.listeners

interface ProgressListener {
    fun onProgress(percent: Long)
}
