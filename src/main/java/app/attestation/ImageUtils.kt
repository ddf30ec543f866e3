package app.attestation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import java.io.File

object ImageUtils {

    // A person's picture; with no image library in the build, the view keeps its drawable and is named for the person
    @JvmStatic
    fun loadImageWithName(imageView: ImageView, url: String?, name: String?) {
        imageView.contentDescription = name
        imageView.tag = url
    }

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
        if (path != null && File(path).exists()) view.setImageBitmap(BitmapFactory.decodeFile(path)) else view.setImageDrawable(null)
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

    /** Shows a picture in the view: the placeholder stands in while there is no picture to load (no image loader is in the build). */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable?) {
        imageView?.setImageDrawable(placeholder)
    }

    /** A round drawable in the colour ("#rrggbb") with the name's first letter. */
    @JvmStatic
    fun createNameDrawable(name: String?, color: String): Drawable = NameDrawable(name?.trim()?.firstOrNull()?.uppercase() ?: "", Color.parseColor(color))

    // Batches: a text colour ("#rrggbb") or the default one
    @JvmStatic
    fun setTextColorOrDefault(textView: TextView, color: String?, defaultColor: String) = setTextColor(textView, color, Color.parseColor(defaultColor))

    private class NameDrawable(private val letter: String, color: Int) : Drawable() {
        private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE; textAlign = Paint.Align.CENTER }

        override fun draw(canvas: Canvas) {
            val radius = minOf(bounds.width(), bounds.height()) / 2f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circle)
            text.textSize = radius
            canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - (text.descent() + text.ascent()) / 2, text)
        }

        override fun setAlpha(alpha: Int) {
            circle.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circle.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    // A text's colour and the tint of its icons, as "#RRGGBB"
    @JvmStatic
    fun setColors(textView: TextView, textColor: String, iconColor: String) {
        textView.setTextColor(Color.parseColor(textColor))
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(Color.parseColor(iconColor)))
    }

    // Live classes: a content item's source is the kind of entity (batch, course) that lists it
    fun getSourceType(itemType: Int) = itemType
}
