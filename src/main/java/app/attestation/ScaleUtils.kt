/*
 * Converts dp to whole pixels with the system display density, dropping fractions.
 */
package app.attestation

import android.content.res.Resources

object ScaleUtils {
    // dp to pixels
    fun scale(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
