/*
 * Shows a single-choice list of status filters as radio buttons and tracks the chosen one by
 * index. A tap or a call to selectItem stores the index, tells the FilterListener and rebinds
 * every row, so only that row's button stays checked. The first item counts as selected until
 * another is chosen.
 */
package app.homework.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.homework.StatusFilterModel
import co.stan.infty.R

class HomeworkFilterAdapter(private val dataList: ArrayList<StatusFilterModel>,
                            private val listener: FilterListener) :
        RecyclerView.Adapter<HomeworkFilterAdapter.FilterViewHolder>() {

    /**
     * Index into dataList that getSelectedItem reads directly, so it must stay within the list
     * while the list is non-empty.
     */
    private var selectedPosition: Int = 0

    interface FilterListener{
        fun onFilterSelected(position: Int)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = dataList[position]
        holder.radioButton.text = item.value
        holder.radioButton.isChecked = selectedPosition == position
        // The click listener captures the position at bind time and is replaced on each rebind.
        holder.radioButton.setOnClickListener {
            onItemClick(position, it)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        selectedPosition = position
        listener.onFilterSelected(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_radio, parent, false)
        return FilterViewHolder(view)
    }

    /**
     * Like a tap, this also fires onFilterSelected, so a selection made in code reaches the
     * listener too.
     */
    fun selectItem(position: Int)
    {
        selectedPosition = position
        listener.onFilterSelected(position)
        notifyDataSetChanged()
    }

    /**
     * Returns null only for an empty list; otherwise it returns the item at selectedPosition,
     * which is 0 until changed.
     */
    fun getSelectedItem(): StatusFilterModel? {
        return if (dataList.size > 0) {
            dataList[selectedPosition]
        } else {
            null
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(co.classplus.app.R.id.rb_item)
    }


}
