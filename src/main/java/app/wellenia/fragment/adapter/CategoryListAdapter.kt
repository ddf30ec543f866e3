package app.wellenia.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.wellenia.courseIn.CategoryItem
import co.stan.infty.R

/** The categories of a category sheet, one of them picked (the one the server marks picked at first). */
class CategoryListAdapter(
    private val items: ArrayList<CategoryItem>,
    private val extras: HashMap<String, Any?>?
) : RecyclerView.Adapter<CategoryListAdapter.Holder>() {

    val selectedItem: CategoryItem?
        get() = items.firstOrNull { it.isSelected }

    fun setItems(list: ArrayList<CategoryItem>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.text = item.name
        holder.view.isChecked = item.isSelected
        holder.view.setOnClickListener {
            items.forEach { it.isSelected = it === item }
            notifyDataSetChanged()
        }
    }

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
