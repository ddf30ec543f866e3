package app.lorvilix.ui.model

import android.graphics.drawable.ShapeDrawable

/** A colour of the doodle palette: its swatch and whether it is the one chosen. */
class ColorItem(val drawable: ShapeDrawable, var selected: Boolean = false)
