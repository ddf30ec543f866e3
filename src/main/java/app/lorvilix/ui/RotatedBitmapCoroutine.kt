/*
 * Suspending function that decodes the image at path through BitmapUtils, sized to the fragment's
 * canvas view. It throws if the fragment has no view. Because it takes a CoroutineScope, it can be
 * passed to withContext or async.
 */
package app.lorvilix.ui

import android.graphics.Bitmap
import com.xprep.library.lorvilix.R
import com.xprep.library.lorvilix.views.DoodleView
import kotlinx.coroutines.CoroutineScope

class RotatedBitmapCoroutine(private val path: String, private val fragment: DoodleFragment) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        return BitmapUtils.decodeRotatedBitmap(path, fragment.view?.findViewById<DoodleView>(R.id.canvas)!!.width, fragment.view?.findViewById<DoodleView>(R.id.canvas)!!.height)
    }
}
