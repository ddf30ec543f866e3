/*
 * Binds a list of LiveInfo entries into item_live_info rows, each showing one entry's label and
 * value in two text views. The list is given once at construction and is not changed here, so the
 * row count is always its size.
 */
package app.course.overview.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel.LiveInfo

/** A live class's facts in its details sheet: a label and its value each. */
class LiveInfoAdapter(private val items: List<LiveInfo>) : RecyclerView.Adapter<LiveInfoAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.label.text = items[position].label
        holder.value.text = items[position].value
    }

    /**
     * Looks up both text views once per inflated row, so binding only sets their text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tv_info_label)
        val value: TextView = view.findViewById(R.id.tv_info_value)
    }
}
