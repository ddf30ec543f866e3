/*
 * Keeps the view references for one section row and builds the row's nested item list. All views
 * are looked up once, when the holder is created. SectionAdapter calls setupSubSections on every
 * bind, and each call installs a new SubSectionAdapter that holds only the visible items.
 */
package app.student.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.utils.ViewUtils
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.SectionFooterData
import co.stan.infty.R

class SectionViewHolder(val root: View): RecyclerView.ViewHolder(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val editIcon: ImageView = root.findViewById(R.id.iv_edit)
    val addIcon: ImageView = root.findViewById(R.id.iv_add)
    val editText: TextView = root.findViewById(R.id.tv_edit)
    val editLayout: LinearLayoutCompat = root.findViewById(R.id.editLayout)
    val headerLayout: LinearLayoutCompat = root.findViewById(R.id.layout_header)
    val sectionNameText: AppCompatTextView = root.findViewById(R.id.sectionName)
    val orderText: AppCompatTextView = root.findViewById(R.id.order)
    val iconView: AppCompatImageView = root.findViewById(R.id.icon)

    init {
        // Keeps the inner list from handling nested scrolling, so scroll gestures go to the list
        // that contains it.
        recyclerView.isNestedScrollingEnabled = false
    }

    fun setupSubSections(showEditControls: Boolean, showAddControls: Boolean, showRemoveControls: Boolean, sectionId: Int, subSections: ArrayList<InfoItemModel>, listener: InfoView, footer: SectionFooterData?) {
        val options = arrayListOf<InfoItemModel>()
        // Drops items whose showOnlyOnEdit counts as true; with four items and one of them
        // flagged, the adapter gets three. The caller's list is left as it is.
        subSections.forEach { infoItemModel -> if(!ViewUtils.isTrue(infoItemModel.showOnlyOnEdit)) options.add(infoItemModel) }
        // Passes the row's current absolute position so the sub-adapter knows which section row it
        // belongs to.
        recyclerView.adapter = SubSectionAdapter(showEditControls, showAddControls, showRemoveControls, sectionId, absoluteAdapterPosition, options, listener, footer)
    }
}
