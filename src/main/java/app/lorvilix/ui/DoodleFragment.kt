/*
 * Shows a doodle canvas with a horizontal five-colour palette whose first swatch, black, starts
 * selected. Tapping a swatch routes its colour to the canvas. When a photo path is passed, the
 * photo is loaded after layout on a main-thread scope. That scope is cancelled in onDestroy so a
 * pending load stops with the fragment.
 */
package app.lorvilix.ui

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorvilix.ui.model.ColorItem
import com.xprep.library.lorvilix.R
import com.xprep.library.lorvilix.views.DoodleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The doodle screen: a colour palette and the canvas, with the photo at [PARAM_PATH] (if given) drawn upright. */
class DoodleFragment : Fragment(), ColorAdapter.ColorClickListener {

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Looked up on each access through requireView, so reading it when the fragment has no view
     * throws.
     */
    val canvas get() = requireView().findViewById<DoodleView>(R.id.canvas)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_doodle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 marks the first swatch selected. Each swatch is a 36-pixel oval filled with its
        // colour.
        val colors = arrayListOf(Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)
            .mapIndexedTo(ArrayList()) { i, c -> ColorItem(ShapeDrawable(OvalShape()).apply { intrinsicWidth = 36; intrinsicHeight = 36; paint.color = c }, i == 0) }
        view.findViewById<RecyclerView>(R.id.rv_colors).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ColorAdapter(colors, this@DoodleFragment)
        }
        // Without a path argument, the canvas starts empty and no decode runs.
        val path = arguments?.getString(PARAM_PATH) ?: return
        // The photo is decoded off the main thread once the canvas has its size
        view.post {
            scope.launch {
                val bitmap = withContext(Dispatchers.IO) { RotatedBitmapCoroutine(path, this@DoodleFragment).invoke(this) }
                // If the view left the window while decoding, the bitmap is dropped rather than
                // set on a detached canvas.
                if (view.isAttachedToWindow) canvas.setBitmap(bitmap)
            }
        }
    }

    override fun onColorChanged(color: Int) = canvas.setColor(color)

    override fun onDestroy() {
        // Cancelling here stops a decode that is still pending when the fragment is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val PARAM_PATH = "PARAM_PATH"
    }
}
