/*
 * Binds section models to rows that show a 1-based number, a name, an expand arrow and a nested
 * list of items. The adapter only reads each model's isExpended flag and never changes it. Clicks
 * on the header and on the edit area go to the InfoView listener, and each row then builds its own
 * sub-item list.
 */
package app.student.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attestation.AppConstants
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.stan.infty.R
import java.util.Locale

class SectionAdapter(private val showEditControls: Boolean, private val showAddControls: Boolean, private val showRemoveControls: Boolean, private val options: ArrayList<InfoAdapterModel>, private val listener: InfoView): RecyclerView.Adapter<SectionViewHolder>() {

    override fun getItemCount(): Int = options.size

    /**
     * Sends the model at the given index to the listener; an index outside options throws.
     */
    fun onItemClick(position: Int) {
        listener.onSectionItemClicked(options[position], position)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = options[position]
        // Shows the index plus one, so the first row reads "1".
        holder.orderText.text = (position + 1).toString()
        holder.sectionNameText.text = item.sectionNameToShow
        holder.recyclerView.visibility = if(item.isExpended) View.VISIBLE else View.GONE
        // Expanded rows turn the arrow 180 degrees and show the nested list, while collapsed rows
        // hide it.
        holder.iconView.rotation = if(item.isExpended) 180f else 0f

        // Sends only the position captured at bind time, so the listener has to look up the
        // section itself.
        holder.headerLayout.setOnClickListener {
            listener.onSectionEditClicked(position)
        }

        // The edit area appears only when isValueEditable equals the YES value and the row is
        // expanded. The constructor's three control flags play no part in this choice.
        if(item.isValueEditable == AppConstants.YesNo.YES.value && item.isExpended) {
            // For section 2, a null sectionName makes the check null rather than false, so the
            // edit area stays hidden.
            if(item.sectionId == 2) {
                // section 2 is editable only when its name does not mention "parent"
                holder.editLayout.visibility = if((item.sectionName?.lowercase(Locale.getDefault())?.contains("parent") == false)) View.VISIBLE else View.GONE
            } else {
                holder.editLayout.visibility = View.VISIBLE
            }
        } else holder.editLayout.visibility = View.GONE

        // Unlike the header click, this passes the model as well as the position.
        holder.editLayout.setOnClickListener {
            listener.onSectionItemClicked(item, position)
        }

        // Only sections with a non-null subSections list rebuild the nested list, and the three
        // flags are passed on unchanged.
        item.subSections?.let { holder.setupSubSections(showEditControls, showAddControls, showRemoveControls, item.sectionId, it, listener, item.sectionFooter) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_info_basic_info, parent, false).run { SectionViewHolder(this) }
}
