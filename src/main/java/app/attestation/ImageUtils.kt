package app.attestation

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView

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
}
