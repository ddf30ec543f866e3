/*
 * Keeps one chosen item in selectedItem, which setItems sets first and a row tap replaces. A row
 * is checked only when its item equals that choice, and after each change all rows are bound
 * again, so the chosen row is checked and the others are cleared.
 */
package app.wellenia.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.wellenia.courseIn.CategoryItem

/** The categories as a single-choice list; the one the server marks selected is chosen at first. */
class CategoryListAdapter(
    private val items: ArrayList<CategoryItem>,
    private val extras: HashMap<String, Any?>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Code outside can read this but only this class can set it. It is null when no item is
     * flagged or the list is empty, and then no row is checked.
     */
    var selectedItem: CategoryItem? = null
        private set

    fun setItems(categories: ArrayList<CategoryItem>?) {
        items.clear()
        items.addAll(categories ?: arrayListOf())
        // Example: flags false, true, true choose the second item. A null list becomes an empty
        // one, which clears the choice.
        selectedItem = items.firstOrNull { it.isSelected }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_category_radio, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as RadioButton).apply {
            text = item.name
            isChecked = item == selectedItem
            setOnClickListener {
                selectedItem = item
                // Every row is bound again, so the row that was checked before is cleared as well.
                notifyDataSetChanged()
            }
        }
    }
}
