/*
 * Fills RecyclerView rows for a student's assignment list. bindAssignment fills an assignment row
 * from an AssignmentModel. bindFilterHeader fills the header with a count, a filter dot and a
 * click callback. Both methods look up their views by id on every call, so the layout each is used
 * with must contain those ids.
 */
package app.ui.studentprofile.presenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attestation.DateUtils
import app.attestation.ImageUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.stan.infty.R

class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bindAssignment(data: AssignmentModel) {
        val tvAssignmentName = itemView.findViewById<TextView>(R.id.tvAssignmentName)
        val tvCreatedBy = itemView.findViewById<TextView>(R.id.tvCreatorName)
        val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
        val tvStatus = itemView.findViewById<TextView>(R.id.tv_hw_status)

        tvAssignmentName.text = data.topic
        // The R.string.created_by label is joined straight to the tutor name, so any space between
        // them must come from the string resource.
        tvCreatedBy.text =
            ClassplusApplication.instance.getString(R.string.created_by) + data.tutorName
        tvDate.text =
            DateUtils.DateFormatter.format(data.submissionDate)
        tvStatus.text = data.statusToShow
        // Color.parseColor throws on text it cannot parse, so statusColor must be a form such as
        // #RRGGBB. The parsed color tints the status label's background drawable.
        ImageUtils.setTint(tvStatus.background, Color.parseColor(data.statusColor))

    }
    fun bindFilterHeader(clickListener: (Unit) -> Unit,assignmentCount:Int,isFilterApplied:Boolean){
        val tvAssignmentName = itemView.findViewById<TextView>(R.id.tvAssignmentText)
        val ll_filter = itemView.findViewById<RelativeLayout>(R.id.ll_filter)
        val iv_dot = itemView.findViewById<ImageView>(R.id.iv_dot)
        // The dot is shown only while a filter is applied; GONE also frees its layout space.
        if (isFilterApplied)
            iv_dot.visibility = View.VISIBLE
        else
            iv_dot.visibility = View.GONE
        tvAssignmentName.text = String.format(ClassplusApplication.instance.getString(R.string.assignment_count),assignmentCount)
        // The callback gets Unit rather than the view, so callers learn only that the filter area
        // was tapped.
        ll_filter.setOnClickListener { clickListener(Unit) }
    }


}
