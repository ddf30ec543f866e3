/*
 * Shows a section's items as rows of label and value, with at most one footer row after them.
 * Every row uses the same layout, and the footer row is recognised only by its position being
 * equal to options.size. Clicks go back to the InfoView listener: the edit icon passes its item to
 * onItemEdit, the remove icon passes its item to onItemSelected, and a tap on the footer calls
 * onItemEdit with null. The options list reference is stored, not copied, so a change to it needs
 * a RecyclerView notify call before counts and positions agree again.
 */
package app.student.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.SectionFooterData
import co.stan.infty.R

/**
 * The items of an info section (label and value). In edit mode an item offers edit and, where removing is shown,
 * remove; the footer (such as "Add parent") adds one.
 */
class SubSectionAdapter(private val showEditControls: Boolean, private val showAddControls: Boolean, private val showRemoveControls: Boolean,
                        private val sectionId: Int, private val sectionPosition: Int, private val options: ArrayList<InfoItemModel>,
                        private val listener: InfoView, private val footer: SectionFooterData?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The footer row exists only when adding is allowed and footer data was given; if either is
     * missing, no extra row is counted.
     */
    private fun hasFooter() = showAddControls && footer != null

    /**
     * Items plus the optional footer: three options with a footer give 4 rows, and the footer is
     * at position 3.
     */
    override fun getItemCount() = options.size + if (hasFooter()) 1 else 0

    /**
     * There is only one view type, so the same holder can be reused for an item row or a footer
     * row; onBindViewHolder therefore sets every view and listener it touches each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_sub_section, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val edit = view.findViewById<View>(R.id.iv_edit_item)
        val remove = view.findViewById<View>(R.id.iv_remove)
        // This position is reachable only when hasFooter() added the extra row, so footer is
        // non-null here. The value text is cleared and both icons hidden because the holder may
        // last have shown an item.
        if (position == options.size) {
            view.findViewById<TextView>(R.id.tv_key).text = footer?.text
            view.findViewById<TextView>(R.id.tv_value).text = null
            edit.visibility = View.GONE
            remove.visibility = View.GONE
            view.setOnClickListener { listener.onItemEdit(null) }
            return
        }
        // Clearing the row click at the end stops a holder that was last the footer from still
        // calling onItemEdit(null).
        val item = options[position]
        view.findViewById<TextView>(R.id.tv_key).text = item.keyToShow
        view.findViewById<TextView>(R.id.tv_value).text = item.value
        edit.visibility = if (showEditControls) View.VISIBLE else View.GONE
        // Remove appears only in edit mode, when removing is allowed and the item's id is
        // positive. An item with id 0 or below can be edited but not removed.
        remove.visibility = if (showEditControls && showRemoveControls && item.id > 0) View.VISIBLE else View.GONE
        edit.setOnClickListener { listener.onItemEdit(item) }
        remove.setOnClickListener { listener.onItemSelected(item) }
        view.setOnClickListener(null)
    }
}
