package app.attestation

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat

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

    // A text's colour and the tint of its icons, as "#RRGGBB"
    @JvmStatic
    fun setColors(textView: TextView, textColor: String, iconColor: String) {
        textView.setTextColor(Color.parseColor(textColor))
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(Color.parseColor(iconColor)))
    }
}
