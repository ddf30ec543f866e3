/*
 * Shows a list of BatchNew rows and reports a tapped row to an OnBatchClickListener. Each row has
 * a name, an optional label, up to three student avatars, a student count and a divider. The
 * adapter keeps the caller's own list rather than a copy. So updateBatches changes that same list
 * in place, and notifyDataSetChanged then rebinds every row. onBindViewHolder sets the visibility
 * of every conditional view on each pass and leaves the avatars to bindStudentAvatars.
 */
package app.ui.batches.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attestation.ImageUtils
import app.ui.binding.ItemBatchBinding
import app.ui.common.utils.ViewUtils
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.stan.infty.R

class BatchesAdapter : RecyclerView.Adapter<BatchesAdapter.BatchViewHolder> {
    private var listener: OnBatchClickListener? = null
    /**
     * Nullable by type, but the constructor always sets it, and the !! reads below rely on that.
     */
    private var batches: ArrayList<BatchNew>? = null

    constructor(batchesList: ArrayList<BatchNew>, listener: OnBatchClickListener?) {
        this.batches = batchesList
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return batches!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val binding = ItemBatchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        // Each visibility below is set in both branches because a recycled holder keeps whatever
        // an earlier row left. Without the else branch, an empty label would still show the
        // previous batch's text.
        val batch = batches!![position]
        holder.binding.tvBatchHeading.visibility = View.VISIBLE
        holder.binding.tvBatchName.text = batch.name
        if (!TextUtils.isEmpty(batch.getLabelDesc())) {
            holder.binding.tvLabelDesc.visibility = View.VISIBLE
            holder.binding.tvLabelDesc.text = batch.getLabelDesc()
        } else {
            holder.binding.tvLabelDesc.visibility = View.GONE
        }
        val students: ArrayList<StudentBaseModel?>? = batch.getStudents()
        bindStudentAvatars(students, holder)
        // The count text comes from getCurrentStudentsCount, not from the list size, so three
        // avatars can sit beside a larger number. The count is hidden whenever the list is null or
        // empty.
        if (students != null && students.size > 0) {
            holder.binding.tvStudentsCount.text = holder.itemView.context.getString(
                R.string.x_students, batch.getCurrentStudentsCount()
            )
            holder.binding.tvStudentsCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvStudentsCount.visibility = View.GONE
        }
        holder.binding.extraInfoView.visibility = View.GONE
        holder.binding.secondaryInfoView.visibility = View.GONE
        // Checked against the current size, so with 5 batches only position 4 is last. After an
        // append, notifyDataSetChanged rebinds the old last row, so its divider is worked out
        // again.
        val isItemLast = position == batches!!.size - 1
        // the divider's visibility depends on whether this is the last row
        ViewUtils.visibilityFor(isItemLast).let { holder.binding.dividerLayout.root.visibility = it }
        // The lambda captures this bind's batch and reads listener only at click time. A null
        // listener makes taps do nothing.
        holder.binding.batchItemLayout.setOnClickListener {
            if (listener != null)
                listener!!.onBatchSelected(batch)
        }
    }

    /**
     * Shows up to three avatars in list order and stops at the first null entry after the first,
     * so for [a, null, c] only a's avatar is shown. Unused slots are set to GONE so a recycled
     * holder drops stale images.
     */
    fun bindStudentAvatars(students: ArrayList<StudentBaseModel?>?, holder: BatchViewHolder) {
        if (students != null && students.size > 0) {
            var studentModel: StudentBaseModel = students[0] as StudentBaseModel
            ImageUtils.loadImageWithName(holder.binding.ivStudentOne, studentModel!!.imageUrl, studentModel.getName())
            holder.binding.ivStudentOne.visibility = View.VISIBLE
            if (students.size >= 2 && students[1] != null) {
                studentModel = students[1] as StudentBaseModel
                ImageUtils.loadImageWithName(holder.binding.ivStudentTwo, studentModel!!.imageUrl, studentModel.getName())
                holder.binding.ivStudentTwo.visibility = View.VISIBLE
                if (students.size >= 3 && students[2] != null) {
                    studentModel = students[2] as StudentBaseModel
                    ImageUtils.loadImageWithName(holder.binding.ivStudentThree, studentModel!!.imageUrl, studentModel.getName())
                    holder.binding.ivStudentThree.visibility = View.VISIBLE
                } else {
                    holder.binding.ivStudentThree.visibility = View.GONE
                }
            } else {
                holder.binding.ivStudentTwo.visibility = View.GONE
                holder.binding.ivStudentThree.visibility = View.GONE
            }
        } else {
            holder.binding.ivStudentOne.visibility = View.GONE
            holder.binding.ivStudentTwo.visibility = View.GONE
            holder.binding.ivStudentThree.visibility = View.GONE
        }
    }

    /**
     * With refresh, the list is emptied and refilled; otherwise newBatches is appended. A null
     * newBatches leaves the list empty after a refresh and unchanged otherwise.
     */
    fun updateBatches(newBatches: ArrayList<BatchNew>?, refresh: Boolean) {
        if (refresh) {
            batches!!.clear()
            if (newBatches != null) {
                batches!!.addAll(newBatches)
            }
        } else {
            if (batches == null) batches = ArrayList()
            if (newBatches != null) {
                batches!!.addAll(newBatches)
            }
        }
        notifyDataSetChanged()
    }

    inner class BatchViewHolder(val binding: ItemBatchBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnBatchClickListener {
        fun onBatchSelected(batch: BatchNew?)
    }
}
