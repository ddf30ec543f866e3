/*
 * Shows categories as tappable chips and keeps a set of which ones are selected. Each bind styles
 * a chip by its membership in that set: filled with white text when selected, outlined otherwise.
 * A tap toggles membership, reports the new state to the listener, then refreshes the whole list
 * so every chip restyles. The owner replaces the list through setItems and can edit the selection
 * directly through getSelectedItems, which returns the live set rather than a copy.
 */
package app.category.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attestation.ImageUtils
import co.classplus.app.data.model.chatV2.Category
import co.stan.infty.R

class CategoryAdapter(
    var context: Context,
    private val listener: OnCategorySelectedListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    val items: ArrayList<Category> = ArrayList(0)

    /**
     * Membership follows Category's equals and hashCode, so a category from a newly supplied list
     * counts as selected only if it compares equal to the stored one.
     */
    private val selectedItems: HashSet<Category> =
        HashSet()

    fun getSelectedItems(): HashSet<Category> {
        return selectedItems
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_options_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        holder.nameText.text = item.name
        if (selectedItems.contains(item)) {
            ImageUtils.setColors(holder.nameText, "#FFFFFF", "#FFFFFF")
            holder.optionsLayout.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectangle_filled_dark_blue_solid_r4
                )
        } else {
            ImageUtils.setColors(holder.nameText, "#00688F", "#00688F")
            holder.optionsLayout.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectangle_filled_dark_blue_outline_r4
                )
        }

        holder.nameText.setOnClickListener { view ->
            onItemClicked(item, view)
        }
    }

    /**
     * A tap on a selected chip removes it and a tap on any other chip adds it. The listener then
     * gets true when the item ended up selected.
     */
    private fun onItemClicked(item: Category, view: View) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        listener.onCategorySelected(item, selectedItems.contains(item))
        // Every visible row is rebound from the set, because the tapped position is not tracked.
        notifyDataSetChanged()
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(co.classplus.app.R.id.tvName)
        val optionsLayout: LinearLayout = itemView.findViewById(co.classplus.app.R.id.llOptions)
    }

    /**
     * A null list is ignored and leaves the current items and selection untouched. Otherwise the
     * items are replaced but the selection set is kept.
     */
    fun setItems(categories: ArrayList<Category>?) {
        if (categories != null) {
            items.clear()
            items.addAll(categories)
            notifyDataSetChanged()
        }
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: Category, isSelected: Boolean)
    }
}
