/*
 * Lists students with a checkbox each and tracks which ones are chosen in two modes. Normally a
 * student is chosen when its id is in selectedIds. In select-all mode every student is chosen
 * unless its id is in deselectedIds, so ids not yet in the list also count as chosen. Checkbox
 * changes, row taps, selectAll and list changes all end in notifySelectionChanged, which tells the
 * SelectionListener whether every loaded row is checked.
 */
package app.homework.students

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attestation.ImageUtils
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentInfoModel
import co.stan.infty.R
import com.github.siyamed.shapeimageview.CircularImageView

class StudentSelectionAdapter(private val students: ArrayList<StudentBaseModel>) :
        RecyclerView.Adapter<StudentSelectionAdapter.StudentViewHolder>() {

    /**
     * Both sets are keyed by studentId; isSelected and notifySelectionChanged read selectedIds
     * only outside select-all mode and deselectedIds only inside it.
     */
    var selectedIds = HashSet<Int>()
    var deselectedIds = HashSet<Int>()
    /**
     * Decides how selectAll works: when true it checks or unchecks each loaded student one by one,
     * and when false it switches select-all mode instead.
     */
    private var selectable = false
    private var selectAllMode = false
    private var listener: SelectionListener? = null

    interface SelectionListener {
        fun onSelectAllChanged(isChecked: Boolean)
    }

    fun setSelectAllMode(selectAllMode: Boolean) {
        this.selectAllMode = selectAllMode
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun isSelectable(): Boolean {
        return selectable
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val entry = students[position]

        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // does not run onCheckChanged and change the sets.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = isSelected(entry.studentId)
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckChanged(entry, buttonView, isChecked)
        }
        // Tapping the row toggles the checkbox, which then goes through the checked-change
        // listener just like a direct tap.
        holder.itemView.setOnClickListener {
            onItemClick(holder, it)
        }
        holder.bind(entry)
    }

    private fun onItemClick(holder: StudentViewHolder, v: View) {
        holder.checkBox.isChecked = !holder.checkBox.isChecked
    }

    private fun onCheckChanged(entry: StudentBaseModel, buttonView: CompoundButton, isChecked: Boolean) {
        updateSelection(isChecked, entry)
        notifySelectionChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.homework_student_selection_item, parent, false)
        return StudentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return students.size
    }

    /**
     * Replaces the adapter's list in place, keeping only StudentBaseModel items and dropping
     * anything else; the selection sets are left as they are.
     */
    fun setStudents(students: ArrayList<*>) {
        this.students.clear()
        students.forEach {
            if (it is StudentBaseModel) {
                this.students.add(it)
            }
        }
        notifyDataSetChanged()
        notifySelectionChanged()
    }

    /**
     * Same filtering as setStudents, but it appends to the current list instead of replacing it.
     */
    fun addStudents(students: ArrayList<*>) {
        students.forEach {
            if (it is StudentBaseModel) {
                this.students.add(it)
            }
        }
        notifyDataSetChanged()
        notifySelectionChanged()
    }

    fun isSelected(id: Int): Boolean {
        return if (selectAllMode) {
            !deselectedIds.contains(id)
        } else {
            selectedIds.contains(id)
        }
    }

    /**
     * Checking always adds the id to selectedIds and removes it from deselectedIds. Unchecking
     * changes only the set of the current mode: in select-all mode, unchecking id 7 puts 7 in
     * deselectedIds, and isSelected(7) becomes false.
     */
    fun updateSelection(selected: Boolean, entry: StudentBaseModel) {
        if (selected) {
            selectedIds.add(entry.studentId)
            deselectedIds.remove(entry.studentId)
        } else {
            if (selectAllMode) {
                deselectedIds.add(entry.studentId)
            } else {
                selectedIds.remove(entry.studentId)
            }
        }
    }

    fun selectAll(selected: Boolean) {
        if (selectable) {
            if (selected) {
                for (entry in students) {
                    selectedIds.add(entry.studentId)
                    deselectedIds.remove(entry.studentId)
                }
            } else {
                for (entry in students) {
                    selectedIds.remove(entry.studentId)
                    deselectedIds.add(entry.studentId)
                }
            }
        } else {
            // Switching modes resets the exceptions: turning select-all on clears deselectedIds,
            // and turning it off clears both sets, so nothing stays chosen.
            selectAllMode = selected
            if (selected) {
                deselectedIds.clear()
            } else {
                selectedIds.clear()
                deselectedIds.clear()
            }
        }
        notifyDataSetChanged()
        notifySelectionChanged()
    }

    fun notifySelectionChanged() {
        // An empty list counts as not all checked; otherwise the loop stops at the first loaded
        // student that isSelected would report as not chosen.
        var isAllChecked = students.isNotEmpty()
        for (entry in students) {
            if (selectAllMode && deselectedIds.contains(entry.studentId) || !selectAllMode && !selectedIds.contains(entry.studentId)) {
                isAllChecked = false
                break
            }
        }

        if (listener != null) {
            listener?.onSelectAllChanged(isAllChecked)
        }
    }

    class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val checkBox: CheckBox = itemView.findViewById(co.classplus.app.R.id.cb_selection)
        private val nameView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_name)
        private val photoView: CircularImageView = itemView.findViewById(co.classplus.app.R.id.iv_photo)
        private val answersView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_answers)


        @SuppressLint("SetTextI18n")
        fun bind(student: StudentBaseModel) {
            nameView.text = student.itemName
            ImageUtils.setImageFromName(photoView, student.name)
            // Only AssignmentStudentInfoModel rows show an answers count, formatted from their
            // attachments value. Other rows hide the view, so a recycled row does not keep an old
            // count.
            if(student is AssignmentStudentInfoModel) {
                answersView.visibility = View.VISIBLE
                answersView.text = "${itemView.context.getString(R.string.answers_counts, student.attachments)}"
            }
            else {
                answersView.visibility = View.GONE
            }

        }
    }
}
