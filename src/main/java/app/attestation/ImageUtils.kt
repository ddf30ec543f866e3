package app.attestation

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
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

    // Store: course images and colours from the server, each with its fallback (images show their placeholder)
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int?) = placeholder?.let { imageView.setImageResource(it) } ?: Unit

    // Home cards: a card's background colour from the server
    @JvmStatic
    fun setBackgroundColor(view: View, color: String?, defaultColor: String) = view.setBackgroundColor(parseColor(color, Color.parseColor(defaultColor)))

    @JvmStatic
    fun setTextColor(textView: TextView?, color: String?, defaultColor: String) = textView?.setTextColor(parseColor(color, Color.parseColor(defaultColor)))

    @JvmStatic
    fun getColor(context: Context, colorRes: Int) = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun setTextColor(textView: TextView, color: String?, defaultColor: Int) = textView.setTextColor(parseColor(color, defaultColor))

    @JvmStatic
    fun setBackgroundTint(drawable: Drawable?, view: View, color: String?, defaultColor: Int) {
        view.background = drawable?.mutate()?.also { DrawableCompat.setTint(it, parseColor(color, defaultColor)) }
    }

    private fun parseColor(color: String?, defaultColor: Int) =
        try { if (color.isNullOrEmpty()) defaultColor else Color.parseColor(color) } catch (e: IllegalArgumentException) { defaultColor }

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
