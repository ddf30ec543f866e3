/*
 * Returns a fragment's root view as a ViewGroup, or null if absent or not one.
 */
package app.ui.login

import android.view.ViewGroup
import androidx.fragment.app.Fragment

object ContentViews {
    @JvmStatic
    fun getContentView(fragment: Fragment): ViewGroup? = fragment.view as? ViewGroup
}
