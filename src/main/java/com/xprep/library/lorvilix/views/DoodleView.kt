/*
 * Draws an optional background bitmap stretched to the view's bounds, then every finger stroke
 * over it in the order it was drawn. Each touch-down starts a new stroke whose paint takes the
 * colour at that moment, so setColor changes only strokes begun afterwards. Moves and the lift
 * extend the last stroke, and every touch event triggers a redraw.
 */
package com.xprep.library.lorvilix.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The doodle canvas: a photo (if any) drawn to fit, and the strokes that a finger draws on it in the chosen colour. */
class DoodleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Each stroke keeps its own Paint, so earlier strokes keep their colour.
     */
    private val strokes = ArrayList<Pair<Path, Paint>>()
    private var color = Color.BLACK
    private var photo: Bitmap? = null

    fun setColor(color: Int) {
        this.color = color
    }

    fun setBitmap(bitmap: Bitmap) {
        photo = bitmap
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(event.x, event.y) } to Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = this@DoodleView.color
                style = Paint.Style.STROKE
                strokeWidth = 12f
                strokeCap = Paint.Cap.ROUND
            })
            // A move that arrives with no stroke yet started is ignored.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true claims the gesture, so the view also receives the moves and the lift that
        // follow the down.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // The bitmap is scaled to the full view size, so its aspect ratio is not kept.
        photo?.let { canvas.drawBitmap(it, null, android.graphics.Rect(0, 0, width, height), null) }
        strokes.forEach { canvas.drawPath(it.first, it.second) }
    }
}
