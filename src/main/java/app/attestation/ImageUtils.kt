package app.attestation

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File

object ImageUtils {

    @JvmStatic
    fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun setTouchEnabled(viewGroup: ViewGroup, enabled: Boolean) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) setTouchEnabled(child, enabled)
        }
    }

    // students, parents and profiles: photos are shown from a file on the device; a URL is kept as the view's tag
    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        view.tag = path
        if (path != null && File(path).exists()) view.setImageURI(Uri.fromFile(File(path))) else view.setImageDrawable(null)
    }

    @JvmStatic
    fun loadProfileImage(view: ImageView, url: String?, name: String?) {
        loadImage(view, url)
        view.contentDescription = name
    }

    @JvmStatic
    fun setImageFromName(view: ImageView, name: String?) = loadProfileImage(view, null, name)

    @JvmStatic
    fun setTint(drawable: Drawable?, color: Int) {
        drawable?.mutate()?.setTint(color)
    }
}
