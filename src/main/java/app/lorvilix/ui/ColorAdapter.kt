/*
 * Shows colour swatches and keeps one selected. A tap moves the selected flag, remembers the new
 * position and reports the swatch's paint colour to the listener. It then rebinds the old and new
 * rows so their borders change.
 */
package app.lorvilix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lorvilix.ui.model.ColorItem
import com.xprep.library.lorvilix.R
import de.hdodenhof.circleimageview.CircleImageView

class ColorAdapter(private val colorList: ArrayList<ColorItem>, private val colorClickListener: ColorClickListener) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    companion object

    interface ColorClickListener {
        fun onColorChanged(color: Int)
    }

    /**
     * Starts at 0 whatever the items' initial flags say, so the first tap always clears item 0's
     * flag.
     */
    private var selectedIndex = 0

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.colorImageView.setImageDrawable(colorList[position].drawable)
        // A selected swatch gets a thicker border, 5 against 2.
        holder.colorImageView.borderWidth = if (colorList[position].selected) 5 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_color_list, parent, false)
        return ColorViewHolder(itemView)
    }

    inner class ColorViewHolder(var rootView: View) : View.OnClickListener, RecyclerView.ViewHolder(rootView) {
        var colorImageView: CircleImageView

        init {
            rootView.setOnClickListener(this)
            colorImageView = itemView.findViewById<View>(R.id.view_color) as CircleImageView
        }

        override fun onClick(v: View) {
            if (v.id == rootView.id) {
                val pos = adapterPosition
                // NO_POSITION is returned when the holder's item has been removed or is still
                // waiting for layout.
                if (pos != RecyclerView.NO_POSITION) {
                    val previousIndex = selectedIndex
                    colorList[selectedIndex].selected = false
                    colorList[pos].selected = true
                    selectedIndex = pos
                    colorClickListener.onColorChanged(colorList[pos].drawable.paint.color)
                    // Tapping row 3 while row 0 is selected clears 0, sets 3 and rebinds rows 0
                    // and 3. Tapping the selected row rebinds it and it stays selected.
                    notifyItemChanged(previousIndex)
                    notifyItemChanged(pos)
                }
            }
        }
    }
}
