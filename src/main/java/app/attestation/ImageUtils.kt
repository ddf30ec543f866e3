package app.attestation

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

    // Batches: an icon from a URL, its drawable resource standing in; a text colour ("#rrggbb") or the default one
    @JvmStatic
    fun loadIcon(imageView: ImageView, url: String?, placeholderRes: Int) {
        imageView.tag = url
        imageView.setImageResource(placeholderRes)
    }

    @JvmStatic
    fun setTextColorOrDefault(textView: TextView, color: String?, defaultColor: String) {
        textView.setTextColor(try { Color.parseColor(color) } catch (e: Exception) { Color.parseColor(defaultColor) })
    }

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
}
