/*
 * Shows check-box options and tracks the checked ones as a set of ids. Every change to the set
 * goes through select, which rebinds all rows and tells the listener the new count and whether
 * every item is checked. While collapsed, at most five rows show; toggleExpanded shows all of
 * them.
 */
package app.ui.student.performance.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.stan.infty.R
import java.util.HashSet

/** Options that each have a check box (a filter's batches or courses): five show until it is expanded; its listener hears the selected count. */
@SuppressLint("NotifyDataSetChanged")
class SelectableListAdapter : RecyclerView.Adapter<SelectableListAdapter.OptionHolder>() {
    private var items: List<MyBottomSheetDTO> = emptyList()
    /**
     * Keyed by option id, so the checks follow the items rather than their positions.
     */
    private val selectedIds = HashSet<Int>()
    private var expanded = false
    private var listener: SelectionListener? = null

    interface SelectionListener {
        fun onAllSelectedChanged(all: Boolean)
        fun onSelectedCountChanged(count: Int)
    }

    class OptionHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    fun setItems(items: List<MyBottomSheetDTO>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Returns a copy, so callers cannot change the selection without the listener hearing of it.
     */
    fun getSelectedIds(): HashSet<Int> = HashSet(selectedIds)

    fun setSelectedIds(ids: Set<Int>) = select { clear(); addAll(ids) }

    fun clearSelection() = select { clear() }

    fun selectAll() = select { items.forEach { add(it.id) } }

    fun unselectAll() = clearSelection()

    fun isExpanded() = expanded

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    private fun select(change: HashSet<Int>.() -> Unit) {
        selectedIds.change()
        notifyDataSetChanged()
        listener?.onSelectedCountChanged(selectedIds.size)
        // All counts as selected when the sizes match: 3 items with ids {1,2,3} gives true, and no
        // items always gives false.
        listener?.onAllSelectedChanged(items.isNotEmpty() && selectedIds.size == items.size)
    }

    /**
     * With 8 items this shows 5 rows collapsed and 8 expanded; with 3 items both give 3.
     */
    override fun getItemCount() = if (expanded) items.size else minOf(items.size, COLLAPSED_COUNT)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_option, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val item = items[position]
        holder.checkBox.text = item.text
        holder.checkBox.isChecked = selectedIds.contains(item.id)
        // Toggles the id: remove returns false when the id was absent, and then it is added.
        holder.checkBox.setOnClickListener { select { if (!remove(item.id)) add(item.id) } }
    }

    companion object {
        const val COLLAPSED_COUNT = 5
    }
}
