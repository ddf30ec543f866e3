package app.lorvilix.ui

import android.graphics.Bitmap
import com.xprep.library.lorvilix.R
import com.xprep.library.lorvilix.views.DoodleView
import k.a.o0

class RotatedBitmapCoroutine(private val path: String, private val fragment: DoodleFragment) : suspend (o0) -> Bitmap {

    override suspend fun invoke(scope: o0): Bitmap {
        return BitmapUtils.decodeRotatedBitmap(path, fragment.view?.findViewById<DoodleView>(R.id.canvas)!!.width, fragment.view?.findViewById<DoodleView>(R.id.canvas)!!.height)
    }
}
