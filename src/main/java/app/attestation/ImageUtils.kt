package app.attestation

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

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
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int) = imageView.setImageResource(placeholder)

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
}
